/* Stand-in for the vivo ad SDK (not served by any registry): a plain native ad response, filled in by
 * whoever hands it to StandIn.nativeResponses. */
package com.vivo.ad.nativead;

import android.view.View;

import com.vivo.mobilead.unified.base.view.NativeVideoView;
import com.vivo.mobilead.unified.base.view.VivoNativeAdContainer;

import java.util.List;

public class NativeResponse {

    public int materialMode;
    public int adType;
    public int appStatus;
    public String title;
    public String desc;
    public String iconUrl;
    public String adMarkUrl;
    public String adMarkText;
    public String adTag;
    public List<String> imgUrl;
    public int[] imgDimensions;

    public int getMaterialMode() {
        return materialMode;
    }

    public int getAdType() {
        return adType;
    }

    public int getAPPStatus() {
        return appStatus;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getAdMarkUrl() {
        return adMarkUrl;
    }

    public String getAdMarkText() {
        return adMarkText;
    }

    public String getAdTag() {
        return adTag;
    }

    public List<String> getImgUrl() {
        return imgUrl;
    }

    public int[] getImgDimensions() {
        return imgDimensions;
    }

    /** Clicks and exposure are not reported here, so there is nothing to attach. */
    public void registerView(VivoNativeAdContainer container, View clickView) {
    }

    public void registerView(VivoNativeAdContainer container, View clickView, NativeVideoView videoView) {
    }
}
