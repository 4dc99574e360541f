/*
 * Drives the shared AdManager singleton against the stubbed ad SDK under Robolectric, with a fresh
 * game screen per test. The stubs post their answers to the main looper, so every request is
 * followed by idle() or idleFor before its result is checked. Because AdManager outlives each
 * test, reset() undoes what a test leaves behind: the banner, the private isShowing flag, the
 * failure switch and any queued native responses. Private fields are reached by name through
 * reflection, so renaming isShowing or frameLayout in AdManager breaks these tests only at run
 * time.
 */
package com.ixrilor.hcrzzyc4.vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AdTest {

    private AdManager ads;
    private MainActivity activity;

    @Before
    public void startGame() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ads = AdManager.getInstance();
    }

    @After
    public void reset() throws Exception {
        ads.removeBanner();
        // Set by reflection because no public call clears it; a value left true would carry into
        // the next test through the singleton.
        field("isShowing").set(ads, false);
        StandIn.failNextRequest = false;
        StandIn.nativeResponses.clear();
    }

    private static Field field(String name) throws Exception {
        Field field = AdManager.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** The game view that AdManager took from the first game screen that used it. */
    private FrameLayout gameView() throws Exception {
        return (FrameLayout) field("frameLayout").get(ads);
    }

    private View banner() throws Exception {
        // Requests a banner with the argument "30", runs the posted show, and takes the game
        // view's last child, which is the banner only because it is added at the end.
        ads.showNativeBannerAd(activity, "30");
        idle();
        return gameView().getChildAt(gameView().getChildCount() - 1);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bannerSitsBottomCentreOnceShownAndReloadsAfterItsClose() throws Exception {
        // Counted first so the later check proves exactly one view was added despite two requests
        // and a refresh.
        int children = gameView().getChildCount();
        // The second call comes before the first banner shows.
        ads.showNativeBannerAd(activity, "30");
        View banner = banner();
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        // A repeat request while a banner is up must hand back the same view, not add another.
        assertSame(banner, banner());
        // The stub's refresh hands over the same view again; the child count shows it was not
        // added a second time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(children + 1, gameView().getChildCount());

        // A click on the stub's view reports onAdClose, which must detach the banner; the next
        // banner() call then has to build a new one.
        banner.performClick();
        assertNull(banner.getParent());
        View next = banner();
        assertNotSame(banner, next);
        ads.removeBanner();
        assertNull(next.getParent());
    }

    @Test
    public void rewardVideoCompletionReachesTheGameAndFailuresToast() {
        ShadowLog.clear();
        ads.loadRewardVideoAd(activity);
        idle();
        // The first completed run must reach the game, seen as a bridge log line naming
        // callJsSuccess.
        assertTrue(ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge").get(0).msg.contains("callJsSuccess"));

        // The switch is taken by loadAd at call time, so the load fails and the not-ready toast
        // follows.
        StandIn.failNextRequest = true;
        ads.loadRewardVideoAd(activity);
        idle();
        assertEquals("视频还没有准备好", ShadowToast.getTextOfLatestToast());

        ads.loadRewardVideoAd(activity);
        // Set after loadAd has already taken the switch, so the load succeeds and the later show
        // takes it instead, which gives the video-error toast.
        StandIn.failNextRequest = true;
        idle();
        assertEquals("视频广告异常~", ShadowToast.getTextOfLatestToast());
        // Only the first, completed run may reach the bridge.
        assertEquals(1, ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge").size());
    }

    @Test
    public void interstitialRemovesTheBannerUnlessItFails() throws Exception {
        View banner = banner();
        // A failed interstitial must leave the banner in place.
        StandIn.failNextRequest = true;
        ads.showInterstitialAd(activity);
        idle();
        assertSame(gameView(), banner.getParent());

        // A successful one detaches it, and a later banner() builds a new view.
        ads.showInterstitialAd(activity);
        idle();
        assertNull(banner.getParent());
        assertNotSame(banner, banner());
    }

    @Test
    public void destroyingTheGameScreenDestroysTheBanner() throws Exception {
        ActivityController<MainActivity> game = Robolectric.buildActivity(MainActivity.class).setup();
        activity = game.get();
        View banner = banner();
        game.pause().stop().destroy();
        // A live banner would come back into the game view at its next refresh.
        gameView().removeView(banner);
        // Idling 31 seconds gives a banner that destroy had not stopped time to refresh and be
        // re-added.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertNull(banner.getParent());
    }

    /**
     * Fills every field the native dialog reads; the dimensions 600 by 400 fix the aspect ratio
     * that image heights are checked against.
     */
    private static NativeResponse response(int mode, int adType, int appStatus) {
        NativeResponse response = new NativeResponse();
        response.materialMode = mode;
        response.adType = adType;
        response.appStatus = appStatus;
        response.title = "标题";
        response.desc = "描述";
        response.iconUrl = "file:///none/icon.png";
        response.imgUrl = Arrays.asList("file:///none/1.png", "file:///none/2.png", "file:///none/3.png");
        response.imgDimensions = new int[]{600, 400};
        return response;
    }

    /**
     * Queues the response for the next stub load, asks for a native ad, and returns the newest
     * dialog, which is still the earlier one when the call was refused.
     */
    private AlertDialog showNative(NativeResponse response) {
        StandIn.nativeResponses.add(response);
        ads.showNativeAd(activity);
        idle();
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    private static void close(AlertDialog dialog) {
        dialog.findViewById(R.id.native_close).performClick();
        assertFalse(dialog.isShowing());
    }

    private static String text(AlertDialog dialog, int id) {
        TextView view = dialog.findViewById(id);
        // Gives null for a view that is not visible, so a field left out can be asserted as null.
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : null;
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void nativeDialogFollowsTheMaterialModeAndAdMark() {
        // With mode -1 the dialog must show the description and the response's own mark text.
        NativeResponse none = response(-1, 1, 0);
        none.adMarkText = "标识";
        AlertDialog dialog = showNative(none);
        assertEquals("描述", text(dialog, R.id.tv_desc));
        assertEquals("标识", text(dialog, R.id.tv_ad_mark_text));
        close(dialog);

        NativeResponse tiny = response(3, 1, 0);
        tiny.adTag = "标签";
        dialog = showNative(tiny);
        assertEquals("标题", text(dialog, R.id.tv_title));
        assertEquals("标签", text(dialog, R.id.tv_ad_mark_text));
        close(dialog);

        NativeResponse large = response(2, 1, 0);
        large.adMarkUrl = "file:///none/mark.png";
        dialog = showNative(large);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.iv_ad_mark_logo).getVisibility());
        assertNull(text(dialog, R.id.tv_ad_mark_text));
        View image = dialog.findViewById(R.id.iv_image);
        // Height keeps the 600:400 ratio of the measured width; a width of 900 gives 600.
        assertEquals(Math.round(image.getMeasuredWidth() / 600f * 400), image.getLayoutParams().height);
        close(dialog);

        dialog = showNative(response(1, 1, 0));
        // With no mark URL, text or tag, the label falls back to the default text.
        assertEquals("广告", text(dialog, R.id.tv_ad_mark_text));
        View multi = dialog.findViewById(R.id.ll_multi_image);
        // Three images share the row less a 2dp gap, which is 4 px at xhdpi; a 904 px row gives
        // 300 px images, and 300 / 600 * 400 gives a 200 px height.
        int width = (multi.getMeasuredWidth() - Math.round(2 * activity.getResources().getDisplayMetrics().density)) / 3;
        assertEquals(width, dialog.findViewById(R.id.iv_image2).getLayoutParams().width);
        assertEquals(Math.round(width / 600f * 400), dialog.findViewById(R.id.iv_image1).getLayoutParams().height);
        close(dialog);

        dialog = showNative(response(4, 1, 0));
        assertEquals("标题", text(dialog, R.id.tv_title));
        // Mode 4 must inflate a layout that holds the video view.
        assertTrue(dialog.findViewById(R.id.nvv_video) != null);
    }

    @Test
    public void appInfoRowFollowsAdTypeAndAppStatus() {
        AlertDialog dialog = showNative(response(2, 1, 0));
        // adType 1 must hide the app row and keep the plain title.
        assertEquals(View.GONE, dialog.findViewById(R.id.ll_app_info).getVisibility());
        assertEquals("标题", text(dialog, R.id.tv_title));
        close(dialog);

        // adType 8 must put the title in the app row with no install button.
        dialog = showNative(response(1, 8, 0));
        assertEquals("标题", text(dialog, R.id.tv_app_title));
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_install).getVisibility());
        close(dialog);

        // appStatus 0, 1 and 2 map in order to these backgrounds.
        int[] backgrounds = {R.drawable.bg_install_btn, R.drawable.bg_open_btn, R.drawable.bg_detail_btn};
        for (int status = 0; status < 3; status++) {
            dialog = showNative(response(2, 2, status));
            assertNull(text(dialog, R.id.tv_title));
            View install = dialog.findViewById(R.id.btn_install);
            assertEquals(backgrounds[status], shadowOf(install.getBackground()).getCreatedFromResId());
            close(dialog);
        }
    }

    @Test
    public void nativeCallWhileOneShowsIsRefusedAndNoAdOrAClosedVideoAllowsTheNext() {
        AlertDialog dialog = showNative(response(0, 1, 0));
        // A second request while the dialog shows must be refused: the same dialog comes back and
        // the queued response stays untaken.
        assertSame(dialog, showNative(response(0, 1, 0)));
        assertEquals(1, StandIn.nativeResponses.size());
        close(dialog);
        StandIn.nativeResponses.clear();

        // With nothing queued the stub answers onNoAD, after which the next request must still get
        // a dialog.
        ads.showNativeAd(activity);
        idle();
        dialog = showNative(response(0, 1, 0));
        assertTrue(dialog.isShowing());
        close(dialog);

        // Cancelling a video dialog must also clear the way for the next one.
        showNative(response(4, 1, 0)).cancel();
        idle();
        assertTrue(showNative(response(0, 1, 0)).isShowing());
    }
}
