/* Stand-in for the vivo ad SDK (not served by any registry): the banner's events. */
package com.vivo.mobilead.unified.banner;

import android.view.View;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface UnifiedVivoBannerAdListener {
    void onAdReady(View view);
    void onAdShow();
    void onAdClose();
    void onAdFailed(VivoAdError error);
    void onAdClick();
}
