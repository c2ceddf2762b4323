/*
 * Holds the placement ID strings that MyActivityUtils passes to its ad objects' loadAd and showAd
 * calls. Each ad object is tied to one of these IDs, and the two feed ads use separate IDs.
 */
package com.mellefen.bridge;

public class AdConstant {
    // generalbanner
    public final static String BANNER_ID = "100000784";
    // general插屏
    public final static String INTERSTITIAL_ID = "100000823";

    // general全屏广告
    public final static String FULLVIDEO_ID = "100000783";

    // general信息流
    public final static String FEED_ID = "100000824";

    // general信息流
    public final static String FEED_ID2 = "100000831";

    // general激励视频
    public final static String REWARDVIDEO_ID = "100000785";

    // general开屏广告
    public final static String SPLASH_ID = "100000786";

    // infeed广告
    public final static String INFEED_ID = "";

}
