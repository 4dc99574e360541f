/*
 * Singleton that loads and shows vivo SDK ads for the game: a refreshing banner at the bottom of
 * the game's FrameLayout, reward videos and interstitials that play as soon as they load, and
 * native ads drawn into dialogs. Each of the four ad entry points builds parameters from a
 * Parameters slot ID, creates the SDK ad with a listener and calls loadAd, and the callbacks do
 * the showing. Banner state is bannerAd, bannerView and isBannerShow, which removeBanner resets.
 * Native state is isShowing plus mNativeResponse, which showNativeAd fills and every dialog
 * builder reads. A finished reward video is reported through SDKWrapper.callJsSuccess.
 */
package com.ixrilor.hcrzzyc4.vivo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.nativead.NativeAdParams;
import com.vivo.mobilead.nativead.VivoNativeAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.base.view.NativeVideoView;
import com.vivo.mobilead.unified.base.view.VivoNativeAdContainer;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

import java.util.List;

import org.cocos2dx.javascript.SDKWrapper;

public class AdManager {
    private static final String TAG = AdManager.class.getSimpleName();

    /**
     * First response of the latest native load. Every dialog builder, setButton and
     * renderAdLogoAndTag read it, so it must be set before any of them runs.
     */
    private NativeResponse mNativeResponse;
    private boolean isShowing;
    /**
     * Banner SDK object from the latest showNativeBannerAd call; replaced on each load and
     * destroyed by removeBanner or destroy.
     */
    private UnifiedVivoBannerAd bannerAd;
    /**
     * View delivered by the banner's onAdReady and added to frameLayout, kept so removeBanner can
     * detach it.
     */
    private View bannerView;
    /**
     * Replaced by each showInterstitialAd call; the ready callback reads this field to show the
     * ad.
     */
    private UnifiedVivoInterstitialAd interstitialAd;
    /**
     * Read once, when the singleton is built at class initialization, and never reassigned, so
     * SDKWrapper must already hold the game view by the time this class is first used.
     */
    private final FrameLayout frameLayout = SDKWrapper.getInstance().getGameView();
    /**
     * True from a banner's onAdShow until removeBanner runs; while true, showNativeBannerAd
     * returns without loading.
     */
    private boolean isBannerShow = false;
    /**
     * Replaced by each loadRewardVideoAd call and set to null when the video closes or reports a
     * playback error.
     */
    private UnifiedVivoRewardVideoAd rewardVideoAd;

    /**
     * Eagerly created shared instance; the lint suppression covers the views it keeps in a static
     * field.
     */
    @SuppressLint("StaticFieldLeak")
    private static final AdManager AD_MANAGER = new AdManager();

    /**
     * Private so the instance returned by getInstance is the only one.
     */
    private AdManager() {

    }

    public static AdManager getInstance() {
        return AD_MANAGER;
    }

    /**
     * flashTime is the banner refresh interval in seconds, as text: "30" refreshes every 30
     * seconds. Text that Integer.parseInt rejects throws NumberFormatException inside the
     * UI-thread runnable. Calls made while a banner is showing are ignored.
     */
    public void showNativeBannerAd(final Activity activity, final String flashTime) {
        if (isBannerShow) {
            return;
        }
        // Posted to the UI thread, where views may be touched, so callers on other threads can use
        // this method.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A banner still loading from an earlier call is dropped before the new one starts.
                removeBanner();
                AdParams.Builder adParamsBuilder = new AdParams.Builder(Parameters.BANNERAD);
                adParamsBuilder.setRefreshIntervalSeconds(Integer.parseInt(flashTime));
                // The new object is stored in bannerAd before loadAd, so a later removeBanner
                // destroys this one.
                bannerAd = new UnifiedVivoBannerAd(activity, adParamsBuilder.build(), new UnifiedVivoBannerAdListener() {
                    @Override
                    public void onAdReady(@NonNull View v) {
                        bannerView = v;
                        // Removing first means a view that is already a child of frameLayout is
                        // not added twice, which addView would reject with IllegalStateException.
                        frameLayout.removeView(bannerView);
                        //添加在banner条容器里显示
                        FrameLayout.LayoutParams adLayoutParam = new FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        adLayoutParam.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                        frameLayout.addView(bannerView, adLayoutParam);
                        Log.w(TAG, "onAdReady: banner广告准备好了");
                    }

                    @Override
                    public void onAdShow() {
                        Log.w(TAG, "onAdShow: banner广告展示");
                        // The flag is set here, not when loading starts, so calls made before the
                        // first banner appears still start a new load, which replaces the pending one.
                        isBannerShow = true;
                    }

                    @Override
                    public void onAdClose() {
                        // Closing clears the flag, detaches the view and destroys the ad, so the
                        // next showNativeBannerAd call loads a fresh banner.
                        AdManager.getInstance().removeBanner();
                    }

                    @Override
                    public void onAdFailed(@NonNull VivoAdError error) {
                        // Failure is only logged; isBannerShow stays false, so the next call tries
                        // again.
                        Log.w(TAG, "onAdFailed: banner:出现错误" + error.getCode() + error.getMsg());
                    }

                    @Override
                    public void onAdClick() {

                    }
                });
                bannerAd.loadAd();

            }


        });
    }

    /**
     * Clears isBannerShow first and null-checks both references, so it can run when no banner
     * exists. It is called before each new banner load, when a banner closes and when an
     * interstitial becomes ready.
     */
    public void removeBanner() {
        isBannerShow = false;
        if (bannerView != null) {
            frameLayout.removeView(bannerView);
        }
        if (bannerAd != null) {
            bannerAd.destroy();
        }

    }

    /**
     * Despite the name, the ad is shown from onAdReady as soon as it is ready. Each call replaces
     * rewardVideoAd with a new object. The game learns of success only through onVideoCompletion;
     * onRewardVerify does nothing.
     */
    public void loadRewardVideoAd(final Activity activity) {
        // 创建广告请求参数AdParams
        AdParams adParams = new AdParams.Builder(Parameters.VIDEO).build();
        //创建激励视频广告实例
        rewardVideoAd = new UnifiedVivoRewardVideoAd(activity, adParams, new UnifiedVivoRewardVideoAdListener() {
            @Override
            public void onAdReady() {
                // Showing happens here rather than in the caller, since loadAd only starts the
                // request.
                rewardVideoAd.showAd(activity);
            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdFailed(VivoAdError error) {
                Log.w(TAG, "onAdFailed: 视频广告加载失败" + error.getMsg());
                // A load failure only shows a toast; the game gets no callback.
                Toast.makeText(activity, "视频还没有准备好", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAdClick() {

            }

            @Override
            public void onAdClose() {
                Log.w(TAG, "onAdClose: 视频广告被关闭了");
                rewardVideoAd = null;
            }

            @Override
            public void onRewardVerify() {

            }
        });
        rewardVideoAd.setMediaListener(new MediaListener() {
            @Override
            public void onVideoStart() {

            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onVideoPause() {

            }

            @Override
            public void onVideoPlay() {

            }

            @Override
            public void onVideoError(VivoAdError vivoAdError) {
                Log.w(TAG, "onVideoError: 视频广告出现问题" + vivoAdError.getMsg());
                // A playback error shows a toast and drops the reference, and no success is
                // reported.
                Toast.makeText(activity, "视频广告异常~", Toast.LENGTH_SHORT).show();
                rewardVideoAd = null;
            }

            @Override
            public void onVideoCompletion() {
                // The only place this class reports a finished reward video back to the game;
                // closing before completion reports nothing.
                SDKWrapper.getInstance().callJsSuccess();
                Log.w(TAG, "onVideoCompletion: 视频广告播放完成");
            }
        });
        rewardVideoAd.loadAd();
    }

    /**
     * Loads an interstitial and shows it from onAdReady. The banner is removed just before showing
     * and onAdClose does nothing, so the banner stays off until showNativeBannerAd is called
     * again.
     */
    public void showInterstitialAd(final Activity activity) {
        // 创建广告请求参数AdParams
        AdParams adParams = new AdParams.Builder(Parameters.INTER).build();
        // 创建插屏广告实例
        interstitialAd = new UnifiedVivoInterstitialAd(activity, adParams, new UnifiedVivoInterstitialAdListener() {
            @Override
            public void onAdReady() {
                removeBanner();
                interstitialAd.showAd();
            }

            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdFailed(VivoAdError error) {
                // Failure is only logged, and the banner is left in place.
                Log.w(TAG, "onAdFailed: interstital" + error.getCode() + error.getMsg());
            }

            @Override
            public void onAdClick() {

            }

            @Override
            public void onAdClose() {
            }
        });
        interstitialAd.loadAd();
    }

    /**
     * isShowing guards against overlapping native loads and dialogs. In this class it is cleared
     * in onNoAD, for an unusable ad list, by the close icon on the image dialogs and when the video
     * dialog is dismissed.
     */
    public void showNativeAd(final Activity activity) {
        if (isShowing) {
            Log.w(TAG, "showNativeAd: native ad is showing or loading");
            return;
        }
        // Set before loading, so a second call made during the request is turned away.
        isShowing = true;
        NativeAdParams.Builder builder = new NativeAdParams.Builder(Parameters.NATIVE);
        VivoNativeAd nativeAd = new VivoNativeAd(activity, builder.build(), new NativeAdListener() {
            @Override
            public void onADLoaded(List<NativeResponse> list) {
                // Only the first response is used; a null or empty list, or a null first entry, is
                // logged and lets the next call load.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    mNativeResponse = list.get(0);
                    // The material mode picks the dialog: 4 video, -1 no image, 1 multi image, 2
                    // large image, and any other value, such as 3, the tiny image dialog.
                    int mode = mNativeResponse.getMaterialMode();
                    Log.w(TAG, "onADLoaded: mode:" + mode);
                    if (mode == 4) {
                        showVideo(activity);
                        // NATIVE_VIDEO                  视频信息流
                    } else if (mode == -1) {
                        showNoneImageAd(activity);
                        // NATIVE_NONE_IMAGE             图文信息流
                    } else if (mode == 1) {
                        showMultiImageAd(activity);
                        // NATIVE_MULTI_IMAGE            组图信息流,详情页展示
                    } else if (mode == 2) {
                        showLargeImageAd(activity);
                        // NATIVE_LARGE_IMAGE            大图信息流
                    } else {
                        showTinyImageAd(activity);
                        // NATIVE_TINY_IMAGE             小图信息流
                    }
                } else {
                    Log.w(TAG, "onADLoaded: ad list is null");
                    isShowing = false;
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                Log.w(TAG, "onNoAD: " + adError);
                // Clearing the flag lets the next showNativeAd call load again.
                isShowing = false;
            }

            @Override
            public void onAdShow(NativeResponse nativeResponse) {

            }

            @Override
            public void onClick(NativeResponse nativeResponse) {
                Log.w(TAG, "onClick: ");
            }

            @Override
            public void onAdClose() {

            }
        });
        // loadAd only starts the request; the result arrives in onADLoaded or onNoAD.
        nativeAd.loadAd();
    }

    /**
     * 视频信息流广告
     *
     * @param activity
     */
    private void showVideo(Activity activity) {

        // Unlike the image dialogs, this one stays cancelable, and its dismiss listener clears
        // isShowing however the dialog closes.
        final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.VideoDialogTheme).create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                isShowing = false;
            }
        });

        View videoView = LayoutInflater.from(activity).inflate(R.layout.layout_stream_video, null);
        VivoNativeAdContainer adContainer = videoView.findViewById(R.id.adContainer);

        NativeVideoView videoContainer = videoView.findViewById(R.id.nvv_video);
        Button installButton = videoView.findViewById(R.id.btn_install);
        TextView titleView = videoView.findViewById(R.id.tv_title);
        titleView.setText(mNativeResponse.getTitle());

        renderAdLogoAndTag(activity, videoView);
        mNativeResponse.registerView(adContainer, installButton, videoContainer);

        dialog.setView(videoView);
        dialog.show();
        // Playback starts only after show, once the video view sits inside the visible dialog.
        videoContainer.start();
        // These playback callbacks only log; none of them touches isShowing.
        videoContainer.setMediaListener(new MediaListener() {
            @Override
            public void onVideoStart() {
                Log.v(TAG, "onVideoStart");
            }

            @Override
            public void onVideoPause() {
                Log.v(TAG, "onVideoPause");
            }

            @Override
            public void onVideoPlay() {
                Log.v(TAG, "onVideoPlay");
            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onVideoError(VivoAdError vivoAdError) {
                Log.w(TAG, "onVideoError: " + vivoAdError.getCode() + vivoAdError.getMsg());
            }

            @Override
            public void onVideoCompletion() {
                Log.v(TAG, "onVideoCompletion");
            }
        });
    }

    /**
     * 无图信息流广告
     *
     * @param activity
     */
    private void showNoneImageAd(final Activity activity) {
        final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.dialog).create();

        View noneImage = LayoutInflater.from(activity).inflate(R.layout.layout_stream_no_image, null);
        VivoNativeAdContainer adContainer = noneImage.findViewById(R.id.adContainer);
        ImageView imageView = noneImage.findViewById(R.id.iv_icon);
        TextView titleView = noneImage.findViewById(R.id.tv_title);
        TextView descView = noneImage.findViewById(R.id.tv_desc);
        ImageView close = noneImage.findViewById(R.id.native_close);
        // The close icon clears isShowing before dismissing. This dialog has no dismiss listener,
        // so nothing else resets the flag.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isShowing = false;
                dialog.dismiss();
            }
        });

        titleView.setText(mNativeResponse.getTitle());
        descView.setText(mNativeResponse.getDesc());
        Glide.with(activity).load(mNativeResponse.getIconUrl()).into(imageView);
        renderAdLogoAndTag(activity, noneImage);
        // No click view is passed here, unlike the large and multi image dialogs, which pass the
        // install button.
        mNativeResponse.registerView(adContainer, null);

        dialog.setView(noneImage);
        dialog.show();
        // Set after show, so back presses and outside taps cannot close the dialog and skip the
        // flag reset.
        dialog.setCancelable(false);
    }

    /**
     * 小图信息流广告
     *
     * @param activity
     */
    private void showTinyImageAd(final Activity activity) {
        final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.dialog).create();

        View tinyImage = LayoutInflater.from(activity).inflate(R.layout.layout_stream_tiny_image, null);
        VivoNativeAdContainer adContainer = tinyImage.findViewById(R.id.adContainer);
        dialog.setView(tinyImage);
        ImageView imageView = tinyImage.findViewById(R.id.iv_image);
        TextView titleView = tinyImage.findViewById(R.id.tv_title);
        ImageView close = tinyImage.findViewById(R.id.native_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isShowing = false;
                dialog.dismiss();
            }
        });
        // Needs at least one image URL; get(0) on an empty list throws IndexOutOfBoundsException.
        Glide.with(activity).load(mNativeResponse.getImgUrl().get(0)).into(imageView);
        titleView.setText(mNativeResponse.getTitle());
        renderAdLogoAndTag(activity, tinyImage);
        mNativeResponse.registerView(adContainer, null);

        dialog.show();
        dialog.setCancelable(false);
    }

    /**
     * 大图信息流广告
     *
     * @param activity
     */
    private void showLargeImageAd(final Activity activity) {
        final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.dialog).create();

        final View largeImage = LayoutInflater.from(activity).inflate(R.layout.layout_stream_large_image, null);
        final ImageView ivImage = largeImage.findViewById(R.id.iv_image);
        VivoNativeAdContainer adContainer = largeImage.findViewById(R.id.adContainer);
        ImageView ivIcon = largeImage.findViewById(R.id.iv_icon);
        LinearLayout appInfo = largeImage.findViewById(R.id.ll_app_info);
        TextView appTitle = largeImage.findViewById(R.id.tv_app_title);
        Button install = largeImage.findViewById(R.id.btn_install);
        TextView titleView = largeImage.findViewById(R.id.tv_title);
        ImageView close = largeImage.findViewById(R.id.native_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isShowing = false;
                dialog.dismiss();
            }
        });

        // The image's measured width is known only after layout, so the height is computed in this
        // one-shot listener.
        largeImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                // removeOnGlobalLayoutListener exists from API 16, and older versions use the
                // deprecated removeGlobalOnLayoutListener. Removing the listener first keeps it
                // from running on every later layout, including the one the resize below causes.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    largeImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    largeImage.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                int imgWidth;
                int imgHeight;
                int iw = ivImage.getMeasuredWidth();
                imgWidth = mNativeResponse.getImgDimensions()[0];
                imgHeight = mNativeResponse.getImgDimensions()[1];

                // The height keeps the ad image's aspect ratio at the measured width: a 1080px
                // view with a 1280x720 image gives 1080 / 1280 * 720 = 607.5, rounded to 608. A
                // zero image width would make the float quotient infinite or NaN.
                int ih = Math.round(iw * 1.0f / imgWidth * imgHeight);
                // The cast requires the parent of iv_image in this layout to be a RelativeLayout.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivImage.getLayoutParams();
                params.height = ih;
                ivImage.setLayoutParams(params);
                // The image is loaded only after its height has been set.
                Glide.with(activity).load(mNativeResponse.getImgUrl().get(0)).into(ivImage);
            }
        });
        // The icon is loaded only when its URL is non-empty.
        if (!TextUtils.isEmpty(mNativeResponse.getIconUrl())) {
            Glide.with(activity).load(mNativeResponse.getIconUrl()).into(ivIcon);
        }
        // AD_WEBSITE hides the app info row and uses the plain title. Other types show the app
        // title, and AD_RPK also hides the install button.
        if (mNativeResponse.getAdType() == VAdType.AD_WEBSITE) {
            appInfo.setVisibility(View.GONE);
            titleView.setText(mNativeResponse.getTitle());
        } else {
            titleView.setVisibility(View.GONE);
            appTitle.setText(mNativeResponse.getTitle());
            if (mNativeResponse.getAdType() == VAdType.AD_RPK) {
                install.setVisibility(View.GONE);
            } else {
                setButton(activity, install);
            }
        }
        renderAdLogoAndTag(activity, largeImage);
        // The install button is passed even when it has been hidden for AD_RPK.
        mNativeResponse.registerView(adContainer, install);

        dialog.setView(largeImage);
        dialog.show();
        dialog.setCancelable(false);
    }

    /**
     * 多图信息流广告
     *
     * @param activity
     */
    private void showMultiImageAd(final Activity activity) {
        final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.dialog).create();

        final View multiImage = LayoutInflater.from(activity).inflate(R.layout.layout_stream_multi_image, null);
        final LinearLayout llMultiImage = multiImage.findViewById(R.id.ll_multi_image);
        final ImageView image1 = multiImage.findViewById(R.id.iv_image);
        final ImageView image2 = multiImage.findViewById(R.id.iv_image1);
        final ImageView image3 = multiImage.findViewById(R.id.iv_image2);
        VivoNativeAdContainer adContainer = multiImage.findViewById(R.id.adContainer);
        LinearLayout appInfo = multiImage.findViewById(R.id.ll_app_info);
        TextView appTitle = multiImage.findViewById(R.id.tv_app_title);
        Button install = multiImage.findViewById(R.id.btn_install);
        ImageView close = multiImage.findViewById(R.id.native_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isShowing = false;
                dialog.dismiss();
            }
        });

        multiImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    multiImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    multiImage.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                int imgWidth;
                int imgHeight;
                // The three images share the row width minus 2dp. A 1000px row at density 3.0
                // gives (1000 - 6) / 3 = 331 by integer division. A 480x320 image then gives 331 /
                // 480 * 320 ≈ 220.7, rounded to 221.
                int iWidth = (llMultiImage.getMeasuredWidth() - dp2px(activity, 2)) / 3;
                imgWidth = mNativeResponse.getImgDimensions()[0];
                imgHeight = mNativeResponse.getImgDimensions()[1];
                int iHeight = Math.round(iWidth * 1.0f / imgWidth * imgHeight);
                // All three images get the same size, and each cast requires a LinearLayout
                // parent.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) image1.getLayoutParams();
                params.width = iWidth;
                params.height = iHeight;
                image1.setLayoutParams(params);

                params = (LinearLayout.LayoutParams) image2.getLayoutParams();
                params.width = iWidth;
                params.height = iHeight;
                image2.setLayoutParams(params);

                params = (LinearLayout.LayoutParams) image3.getLayoutParams();
                params.width = iWidth;
                params.height = iHeight;
                image3.setLayoutParams(params);

                // Needs at least three image URLs; with fewer, get(1) or get(2) throws.
                Glide.with(activity).load(mNativeResponse.getImgUrl().get(0)).into(image1);
                Glide.with(activity).load(mNativeResponse.getImgUrl().get(1)).into(image2);
                Glide.with(activity).load(mNativeResponse.getImgUrl().get(2)).into(image3);
            }
        });
        // Same rule as the large image dialog, but this layout has no separate title view, so
        // AD_WEBSITE shows no title text here.
        if (mNativeResponse.getAdType() == VAdType.AD_WEBSITE) {
            appInfo.setVisibility(View.GONE);
        } else {
            appTitle.setText(mNativeResponse.getTitle());
            if (mNativeResponse.getAdType() == VAdType.AD_RPK) {
                install.setVisibility(View.GONE);
            } else {
                setButton(activity, install);
            }
        }
        renderAdLogoAndTag(activity, multiImage);
        mNativeResponse.registerView(adContainer, install);

        dialog.setView(multiImage);
        dialog.show();
        dialog.setCancelable(false);
    }


    /**
     * The background follows getAPPStatus: 0 gives install, 1 gives open, and any other value,
     * such as 2 or -1, gives the detail background. Only the background changes; the button text
     * stays as the layout set it.
     */
    private void setButton(Activity activity, Button install) {
        switch (mNativeResponse.getAPPStatus()) {
            case 0:
                install.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_install_btn));
                break;
            case 1:
                install.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_open_btn));
                break;
            default:
                install.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_detail_btn));
                break;
        }
    }

    /**
     * applyDimension scales dp by the display density, and the cast truncates: 2dp at density 2.75
     * is 5.5, giving 5.
     */
    private int dp2px(Activity activity, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                activity.getResources().getDisplayMetrics());
    }

    /**
     * 处理广告来源和广告标识
     *
     * @param activity
     * @param nativeAdView
     */
    private void renderAdLogoAndTag(Activity activity, View nativeAdView) {
        // Every layout passed in must contain both iv_ad_mark_logo and tv_ad_mark_text, since both
        // are used without null checks. Exactly one of the two views is made visible.
        ImageView adLogoView = nativeAdView.findViewById(R.id.iv_ad_mark_logo);
        TextView adTagView = nativeAdView.findViewById(R.id.tv_ad_mark_text);

        String adMarkUrl = mNativeResponse.getAdMarkUrl();
        if (!TextUtils.isEmpty(adMarkUrl)) {  // 优先判断是否是图片广告标识
            adLogoView.setVisibility(View.VISIBLE);
            adTagView.setVisibility(View.GONE);
            Glide.with(activity).load(adMarkUrl).into(adLogoView);
        } else {
            // Text fallback order: the mark text, then the ad tag, then the fixed label when both
            // are empty.
            String adLogoTxt;
            if (!TextUtils.isEmpty(mNativeResponse.getAdMarkText())) {
                adLogoTxt = mNativeResponse.getAdMarkText();
            } else if (!TextUtils.isEmpty(mNativeResponse.getAdTag())) {
                adLogoTxt = mNativeResponse.getAdTag();
            } else {
                adLogoTxt = "广告";
            }
            adTagView.setVisibility(View.VISIBLE);
            adLogoView.setVisibility(View.GONE);
            adTagView.setText(adLogoTxt);
        }

    }

    /**
     * Called from the activity's onDestroy. Only the banner goes through the SDK's destroy; the
     * reward and interstitial references are just cleared. bannerView, isBannerShow and isShowing
     * are left as they are.
     */
    public void destroy() {
        if (rewardVideoAd != null) {
            rewardVideoAd = null;
        }
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd = null;
        }
    }
}
