/*
 * Decides whether the privacy prompt must be shown, then starts account login, and only after a
 * successful login loads a splash ad into the container view. The stored agreement flag picks the
 * path. The login callback decides whether to fetch the ad, retry login or exit. The ad listener
 * moves on to MainActivity when the ad fails, is skipped or its time runs out. The adView field is
 * shared by the ad callbacks so that the ready view can be detached again before moving on.
 */
package com.ixrilor.hcrzzyc4.vivo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class SplashActivity extends Activity {

    private static final String TAG = SplashActivity.class.getSimpleName();

    /**
     * Holds the ad view; it is made visible only once an ad is ready and hidden again when the ad
     * ends.
     */
    private ViewGroup splashAdView;
    /**
     * Stays null until a successful login triggers fetchSplashAD, which is why onDestroy checks
     * it.
     */
    private UnifiedVivoSplashAd mVivoSplashAd;

    /**
     * The view last added by onAdReady; it is reset to null after removal, so the skip and
     * time-over cleanup runs once per ready view.
     */
    private View adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        splashAdView = findViewById(R.id.container_splash_ad_view);

        // When the stored flag is false, login waits for the user's answer in the privacy prompt;
        // when it is true, login starts at once.
        boolean isAgree = SdCard.getBoolean(this,"agreement");
        if (!isAgree) {
            PrivateService privateService = new PrivateService(SplashActivity.this, new TermsofServiceListener() {
                @Override
                public void onAgree() {
                    // The flag is saved before login, so the next launch takes the else branch and
                    // skips the prompt.
                    SdCard.putBoolean(SplashActivity.this,"agreement",true);
                    VivoUnionSDK.onPrivacyAgreed(SplashActivity.this);
                    UserLogin();
                }

                @Override
                public void onCancel() {
                    // Cancelling closes the splash without any login or ad.
                    finish();
                }
            });
            privateService.showPrivate();
        } else {
            // The agreement is still reported to the SDK on every launch before login, matching
            // the first-agree path.
            VivoUnionSDK.onPrivacyAgreed(this);
            UserLogin();
        }
    }

    //账户登录
    private void UserLogin(){
        // The ad manager is initialised here, ahead of login, because a successful login goes
        // straight to fetchSplashAD.
        VivoAdManager.getInstance().init(getApplication(), "YOUR_MEDIA_ID");
        VivoUnionSDK.login(this);
        // Login outcomes drive the rest of the flow: success fetches the ad, logout starts login
        // again, and cancel forces the user to choose.
        VivoUnionSDK.registerAccountCallback(this, new VivoAccountCallback() {
            @Override
            public void onVivoAccountLogin(String openId, String authToken, String userName) {
                fetchSplashAD();
                Log.w(TAG, "onVivoAccountLogin: 登录成功");
            }

            public void onVivoAccountLogout(int i) {
                VivoUnionSDK.login(SplashActivity.this);
                Log.w(TAG, "onVivoAccountLogout: 退出登录");
            }

            public void onVivoAccountLoginCancel() {
                // The dialog cannot be dismissed, so the user can only retry login or exit.
                new AlertDialog.Builder(SplashActivity.this)
                        .setTitle("提示")
                        .setMessage("您必须登录账号，才能继续游戏")
                        .setPositiveButton("登录", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                VivoUnionSDK.login(SplashActivity.this);
                            }
                        })
                        .setNegativeButton("退出游戏", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                                // finish closes only this activity; System.exit also ends the
                                // process.
                                System.exit(0);
                            }
                        })
                        .setCancelable(false)
                        .show();
                Log.w(TAG, "onVivoAccountLoginCancel: 取消登录");
            }
        });
    }

    private void startMain() {
        Intent intent = new Intent(this,MainActivity.class);
        startActivity(intent);
        // Finishing removes the splash from the back stack, so Back in MainActivity does not
        // return here.
        finish();
    }

    private void fetchSplashAD() {
        AdParams.Builder builder = new AdParams.Builder("YOUR_SPLASH_POSITION_ID");
        builder.setFetchTimeout(3000);
        builder.setSplashOrientation(2);

        mVivoSplashAd = new UnifiedVivoSplashAd(SplashActivity.this, new UnifiedVivoSplashAdListener() {
            @Override
            public void onAdReady(@NonNull View view) {
                Log.w(TAG, "onAdReady: =============" + view);
                // Existing children are cleared first, so the container only ever holds the newest
                // ad view.
                splashAdView.setVisibility(View.VISIBLE);
                splashAdView.removeAllViews();
                splashAdView.addView(view);
                adView= view;
            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdClick() {

            }

            @Override
            public void onAdFailed(@NonNull VivoAdError vivoAdError) {
                Log.w(TAG, "onAdFailed: splashAd is Fail ===" + vivoAdError.getMsg() + "==code ===" + vivoAdError.getCode());
                // On failure the app moves on to MainActivity without showing anything.
                startMain();
            }

            @Override
            public void onAdSkip() {
                Log.w(TAG, "onAdSkip: ===========");
                // If onAdReady never ran, adView is null and the callback only navigates.
                if (adView!=null){
                    adView.setVisibility(View.GONE);
                    splashAdView.removeView(adView);
                    splashAdView.setVisibility(View.GONE);
                    adView = null;
                }
                startMain();
            }

            @Override
            public void onAdTimeOver() {
                Log.w(TAG, "onAdTimeOver: ===========");
                // Same cleanup as onAdSkip, so either ending leaves the container empty and
                // hidden.
                if (adView!=null){
                    adView.setVisibility(View.GONE);
                    splashAdView.removeView(adView);
                    splashAdView.setVisibility(View.GONE);
                    adView = null;
                }
                startMain();
            }
        }, builder.build());

        mVivoSplashAd.loadAd();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //屏蔽返回键的功能
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes Back, so the splash cannot be left during the prompt, login
            // or ad.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mVivoSplashAd != null) {
            // Releases the ad when this activity is destroyed, including after startMain has
            // finished it.
            mVivoSplashAd.destroy();
        }
    }
}
