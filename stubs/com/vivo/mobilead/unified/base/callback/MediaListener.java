/* Stand-in for the vivo ad SDK (not served by any registry): a video ad's playback events. */
package com.vivo.mobilead.unified.base.callback;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface MediaListener {
    void onVideoStart();
    void onVideoCached();
    void onVideoPause();
    void onVideoPlay();
    void onVideoError(VivoAdError error);
    void onVideoCompletion();
}
