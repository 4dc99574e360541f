/*
 * Holds ad slot and app identifier strings as constants. AdManager passes BANNERAD, VIDEO, INTER
 * and NATIVE to the SDK parameter builders to choose the slot for each request.
 */
package com.ixrilor.hcrzzyc4.vivo;

public class Parameters {

    public static final String APP_ID = "YOUR_APP_ID"; // appID
    public static final String SPLASH = "YOUR_SPLASH_AD_ID"; // 启动过开屏广告id
    public static final String BANNERAD = "YOUR_BANNER_AD_ID"; // Banner广告
    public static final String VIDEO = "YOUR_REWARD_VIDEO_AD_ID"; // 视频广告
    public static final String INTER = "YOUR_INTERSTITIAL_AD_ID"; // 插屏全屏广告
    public static final String NATIVE = "YOUR_NATIVE_AD_ID"; //原生插页
    public static final String MediaID = "YOUR_MEDIA_ID"; // mediaid
    public static final String YMKEY = "YOUR_UMENG_KEY"; // umkey
}
