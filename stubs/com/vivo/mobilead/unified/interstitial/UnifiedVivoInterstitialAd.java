/* Stand-in for the vivo ad SDK (not served by any registry): an interstitial. */
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.mobilead.StandIn;
import com.vivo.mobilead.unified.base.AdParams;

public class UnifiedVivoInterstitialAd {

    private final UnifiedVivoInterstitialAdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public UnifiedVivoInterstitialAd(Activity activity, AdParams params, UnifiedVivoInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final boolean fail = StandIn.takeFailure();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (fail) {
                    listener.onAdFailed(StandIn.error());
                } else {
                    listener.onAdReady();
                }
            }
        });
    }

    /**
     * Opens nothing and never reports onAdClose, unlike the SDK, whose ad reports a close when the
     * user shuts it.
     */
    public void showAd() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdShow();
            }
        });
    }
}
