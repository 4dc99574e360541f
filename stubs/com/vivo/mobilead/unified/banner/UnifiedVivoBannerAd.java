/* Stand-in for the vivo ad SDK (not served by any registry): a banner. Its placeholder is handed
 * out again at each refresh until destroy; a click on it closes it, as the real close button
 * would. */
package com.vivo.mobilead.unified.banner;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.vivo.mobilead.StandIn;
import com.vivo.mobilead.unified.base.AdParams;

public class UnifiedVivoBannerAd {

    private final Activity activity;
    private final AdParams params;
    private final UnifiedVivoBannerAdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private View view;

    private final Runnable show = new Runnable() {
        @Override
        public void run() {
            listener.onAdReady(view);
            listener.onAdShow();
            if (params.getRefreshIntervalSeconds() > 0) {
                handler.postDelayed(this, params.getRefreshIntervalSeconds() * 1000L);
            }
        }
    };

    public UnifiedVivoBannerAd(Activity activity, AdParams params, UnifiedVivoBannerAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        if (StandIn.takeFailure()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onAdFailed(StandIn.error());
                }
            });
            return;
        }
        view = StandIn.placeholder(activity, "横幅广告 · 点击关闭");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClose();
            }
        });
        handler.post(show);
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
