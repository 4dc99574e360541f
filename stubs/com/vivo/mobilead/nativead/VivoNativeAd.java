/* Stand-in for the vivo ad SDK (not served by any registry): a native ad request. It serves the
 * first response waiting in StandIn.nativeResponses, or answers onNoAD. */
package com.vivo.mobilead.nativead;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.mobilead.StandIn;

import java.util.Collections;

public class VivoNativeAd {

    private final NativeAdListener listener;

    public VivoNativeAd(Activity activity, NativeAdParams params, NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final boolean fail = StandIn.takeFailure();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (fail || StandIn.nativeResponses.isEmpty()) {
                    listener.onNoAD(new AdError(40218, "no ad (stand-in)"));
                } else {
                    listener.onADLoaded(Collections.singletonList(StandIn.nativeResponses.remove(0)));
                }
            }
        });
    }
}
