package com.ec.union.ad.sdk.platform;

/**
 * Stand-in for the ad SDK's listener: the answers an ad object gives to its caller.
 */
public interface IECAdListener {
    void onAdShow();

    void onAdFailed(ECAdError error);

    void onAdReady();

    void onAdClick();

    void onAdDismissed();

    void onAdReward();
}
