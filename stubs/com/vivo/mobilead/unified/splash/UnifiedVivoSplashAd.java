/* Stand-in for the vivo ad SDK (not served by any registry): a splash ad. Its placeholder shows for
 * SHOW_MILLIS and then times over; a click on it skips. */
package com.vivo.mobilead.unified.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.vivo.mobilead.StandIn;
import com.vivo.mobilead.unified.base.AdParams;

public class UnifiedVivoSplashAd {

    public static final long SHOW_MILLIS = 3000;

    private final Activity activity;
    private final UnifiedVivoSplashAdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable timeOver = new Runnable() {
        @Override
        public void run() {
            listener.onAdTimeOver();
        }
    };

    /**
     * The params argument is ignored in this stub, unlike the vivo SDK, which reads the ad
     * position from it.
     */
    public UnifiedVivoSplashAd(Activity activity, UnifiedVivoSplashAdListener listener, AdParams params) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAd() {
        final boolean fail = StandIn.takeFailure();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (fail) {
                    listener.onAdFailed(StandIn.error());
                    return;
                }
                View view = StandIn.placeholder(activity, "开屏广告 · 点击跳过");
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handler.removeCallbacks(timeOver);
                        listener.onAdSkip();
                    }
                });
                listener.onAdReady(view);
                listener.onAdShow();
                handler.postDelayed(timeOver, SHOW_MILLIS);
            }
        });
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
