package com.ec.union.ad.sdk.api;

/**
 * Stand-in for the ad SDK's ad types.
 */
public enum ECAdType {
    BANNER, INTERSTITIAL, FULLVIDEO, FEED, REWARDVIDEO
}
