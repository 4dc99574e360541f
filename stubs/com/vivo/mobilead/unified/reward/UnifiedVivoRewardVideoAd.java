/* Stand-in for the vivo ad SDK (not served by any registry): a reward video. Showing it plays
 * straight through its media events and closes; with the failure switch set it fails to play. */
package com.vivo.mobilead.unified.reward;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.mobilead.StandIn;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class UnifiedVivoRewardVideoAd {

    private final UnifiedVivoRewardVideoAdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaListener mediaListener;

    public UnifiedVivoRewardVideoAd(Activity activity, AdParams params, UnifiedVivoRewardVideoAdListener listener) {
        this.listener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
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
     * No screen opens here, and onVideoCached, onVideoPause and onAdClick never fire, while the
     * SDK shows the video in a full-screen activity of its own.
     */
    public void showAd(Activity activity) {
        final boolean fail = StandIn.takeFailure();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (fail) {
                    mediaListener.onVideoError(StandIn.error());
                    return;
                }
                listener.onAdShow();
                mediaListener.onVideoStart();
                mediaListener.onVideoPlay();
                mediaListener.onVideoCompletion();
                listener.onRewardVerify();
                listener.onAdClose();
            }
        });
    }
}
