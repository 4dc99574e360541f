/*
 * Runs the launch path under Robolectric: the splash shows the terms until agreement is stored,
 * then a login dialog, then the splash ad, and at last starts MainActivity and finishes. Dialogs
 * are read through ShadowAlertDialog.getLatestDialog and told apart by title. click() presses a
 * button and then idles the main looper, so answers the stubs post arrive before the next check.
 * Robolectric gives each test a new application with empty preferences, so every test starts
 * unagreed unless it writes the flag itself.
 */
package com.ixrilor.hcrzzyc4.vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.vivo.mobilead.StandIn;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.cocos2dx.javascript.SDKWrapper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {

    static AlertDialog dialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    static String title() {
        return String.valueOf(shadowOf(dialog()).getTitle());
    }

    static void click(int which) {
        dialog().getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Launches the splash, agrees if asked, and logs in; returns the running splash. */
    private static ActivityController<SplashActivity> loggedIn() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // The terms appear only while the agreement flag is unset, so this check keeps the helper
        // usable whether or not a test stored the flag first.
        if (title().equals("用户协议和隐私政策")) {
            click(AlertDialog.BUTTON_POSITIVE);
        }
        // This press confirms the login dialog.
        click(AlertDialog.BUTTON_POSITIVE);
        return splash;
    }

    private static void assertMainStarted(SplashActivity splash) {
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void agreeingIsStoredAndLeadsToLogin() {
        ActivityController<SplashActivity> first = Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue(first.get().findViewById(R.id.container_splash_ad_view) != null);
        assertEquals("用户协议和隐私政策", title());
        assertFalse(shadowOf(dialog()).isCancelable());
        click(AlertDialog.BUTTON_POSITIVE);
        // Agreeing must store the agreement key as true before login is asked.
        assertTrue(SdCard.getBoolean(first.get(), "agreement"));
        assertEquals("vivo账号登录", title());
        first.destroy();

        // A later launch skips the terms and goes straight to login.
        ShadowAlertDialog.reset();
        // The reset above clears the dialog record, so the title read next can only come from this
        // launch.
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals("vivo账号登录", title());
    }

    @Test
    public void refusingClosesTheSplashWithoutLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AlertDialog terms = dialog();
        click(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(splash.isFinishing());
        // The latest dialog is still the terms, so refusing opened no login dialog.
        assertSame(terms, dialog());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void loginShowsTheSplashAdUntilItTimesOver() {
        SplashActivity splash = loggedIn().get();
        ViewGroup container = splash.findViewById(R.id.container_splash_ad_view);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(1, container.getChildCount());
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Advancing the clock by the stub's show time must end the ad, empty and hide the
        // container, and start the game.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(UnifiedVivoSplashAd.SHOW_MILLIS));
        assertEquals(0, container.getChildCount());
        assertEquals(View.GONE, container.getVisibility());
        assertMainStarted(splash);
    }

    @Test
    public void skippingOrFailingTheSplashAdStartsTheGame() {
        SplashActivity splash = loggedIn().get();
        ViewGroup container = splash.findViewById(R.id.container_splash_ad_view);
        // A click on the container's only child is expected to act as a skip.
        container.getChildAt(0).performClick();
        assertEquals(0, container.getChildCount());
        assertMainStarted(splash);

        // A failed splash request must go straight to the game after login.
        StandIn.failNextRequest = true;
        assertMainStarted(loggedIn().get());
    }

    @Test
    public void destroyingTheSplashDestroysItsAd() {
        ActivityController<SplashActivity> splash = loggedIn();
        splash.pause().stop().destroy();
        // Destroying before the show time passes must drop the pending end, so no start follows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(UnifiedVivoSplashAd.SHOW_MILLIS));
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void cancelledLoginOrLogoutAsksForLoginAgain() throws Exception {
        // Storing the flag first skips the terms, so the first dialog is the login.
        SdCard.putBoolean(org.robolectric.RuntimeEnvironment.getApplication(), "agreement", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Refusing login must raise a prompt that back cannot dismiss, offering exit, whose
        // positive button asks for login again without finishing the splash.
        click(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("提示", title());
        assertFalse(shadowOf(dialog()).isCancelable());
        assertEquals("退出游戏", dialog().getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        click(AlertDialog.BUTTON_POSITIVE);
        assertEquals("vivo账号登录", title());
        assertFalse(splash.isFinishing());

        ShadowAlertDialog.reset();
        // The account callback is read from a private static field and fired as a logout, which
        // must bring the login dialog back.
        Field callback = VivoUnionSDK.class.getDeclaredField("accountCallback");
        callback.setAccessible(true);
        ((VivoAccountCallback) callback.get(null)).onVivoAccountLogout(0);
        assertEquals("vivo账号登录", title());
    }

    @Test
    public void gameScreenShowsTheGameViewAndAsksBeforeExit() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup content = main.findViewById(android.R.id.content);
        // The view SDKWrapper holds must be the content view's first child.
        assertSame(SDKWrapper.getInstance().getGameView(), content.getChildAt(0));

        // Back down opens the exit question; back up is consumed as well and must not open a
        // second one.
        assertTrue(main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("确定要退出游戏吗？", title());
        AlertDialog exit = dialog();
        assertTrue(main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        assertSame(exit, dialog());
        // The negative button keeps the game running.
        click(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(main.isFinishing());
    }
}
