/* Stand-in for the vivo ad SDK (not served by any registry): the reward video's events. */
package com.vivo.mobilead.unified.reward;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface UnifiedVivoRewardVideoAdListener {
    void onAdReady();
    void onAdShow();
    void onAdFailed(VivoAdError error);
    void onAdClick();
    void onAdClose();
    void onRewardVerify();
}
