/*
 * Checks the ad jobs the game's scripts call on MyActivityUtils after launch, by the ECAd lines
 * that adCalls reads and clears. Turning ECAd.fill off makes each later load and show answer
 * onAdFailed. Answers are posted to the main looper, so a test idles it, or runs one task, to see
 * what follows.
 */
package com.mellefen.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ec.union.ad.sdk.api.ECAd;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/**
 * The ad jobs, called as the game's scripts call them, on the bridge that a launched game made.
 */
public class AdJobsTest extends GameTest {
    /**
     * The line ECAd writes for showAd on the interstitial: type, then placement id in parentheses,
     * then the call.
     */
    private static final String INTERSTITIAL = "INTERSTITIAL(" + AdConstant.INTERSTITIAL_ID + ") showAd";

    @Test
    public void readyRewardVideoRewardsTheGameAndLoadsAgain() {
        launchGame();
        MyActivityUtils.getInstance().showVideoAd();
        // Idling runs the posted onAdShow, onAdReward and onAdDismissed, so the script callback
        // and the reload both come after the show.
        idle();
        assertTrue(logs("Cocos2dxJavascriptJavaBridge").contains("evalString AppDelegate.videoCb()"));
        List<String> calls = adCalls();
        assertTrue(calls.indexOf(REWARD + "loadAd") > calls.indexOf(REWARD + "showAd"));
    }

    @Test
    public void readyFullVideoShowsAndLoadsAgain() {
        launchGame();
        MyActivityUtils.getInstance().showFullAd();
        idle();
        List<String> calls = adCalls();
        assertTrue(calls.indexOf(FULL + "loadAd") > calls.indexOf(FULL + "showAd"));
    }

    @Test
    public void videosNotReadyLoadAtMostOncePer3000Ms() throws Exception {
        // Turned off before launch, so the loads made at start fail and neither video is ready.
        ECAd.fill = false;
        launchGame();
        MyActivityUtils bridge = MyActivityUtils.getInstance();
        bridge.showVideoAd();
        bridge.showFullAd();
        assertTrue(logs("Cocos2dxJavascriptJavaBridge").get(0).contains("Manager.Alert.showFloatingTxt"));
        // The rewarded video checks readiness once and the full video twice, then each asks for
        // one load.
        assertEquals(List.of(REWARD + "isReady false", REWARD + "loadAd",
                FULL + "isReady false", FULL + "isReady false", FULL + "loadAd"), adCalls());

        bridge.showVideoAd();
        bridge.showFullAd();
        assertFalse(String.join("\n", adCalls()).contains("loadAd"));

        Thread.sleep(3001);
        bridge.showVideoAd();
        bridge.showFullAd();
        List<String> calls = adCalls();
        assertTrue(calls.contains(REWARD + "loadAd") && calls.contains(FULL + "loadAd"));
    }

    @Test
    public void interstitialShowsOneAtATimeOverHiddenFeeds() {
        launchGame();
        MyActivityUtils bridge = MyActivityUtils.getInstance();
        bridge.showNativeAd(2);
        adCalls();
        bridge.showInterstitialAd();
        // A second call while the first is still showing logs no showAd.
        bridge.showInterstitialAd();
        assertEquals(List.of(INTERSTITIAL), adCalls());

        // One task runs only the posted onAdShow, and both feeds are hidden; idling then runs
        // onAdDismissed, which shows the chosen second feed again.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals(List.of(FEED + "setVisibility false", FEED2 + "setVisibility false"), adCalls());
        idle();
        assertEquals(List.of(FEED + "setVisibility false", FEED2 + "setVisibility true"), adCalls());

        bridge.showInterstitialAd();
        assertEquals(List.of(INTERSTITIAL), adCalls());
    }

    @Test
    public void failedInterstitialLetsTheNextCallTry() {
        launchGame();
        // Off only after launch, so the start-up loads succeed and just the interstitial fails.
        ECAd.fill = false;
        MyActivityUtils bridge = MyActivityUtils.getInstance();
        bridge.showInterstitialAd();
        idle();
        bridge.showInterstitialAd();
        // The failure answer lets the second call show again.
        assertEquals(List.of(INTERSTITIAL, INTERSTITIAL), adCalls());
    }

    @Test
    public void bannerShowsAndHidesOnceForEachChange() {
        launchGame();
        MyActivityUtils bridge = MyActivityUtils.getInstance();
        bridge.setBannerShow(false);
        bridge.setBannerShow(false);
        bridge.setBannerShow(true);
        bridge.setBannerShow(true);
        // Repeating the current state logs nothing, so two calls per value give one line each.
        assertEquals(List.of(BANNER + "setVisibility false", BANNER + "setVisibility true"), adCalls());
    }

    @Test
    public void feedsShowOneAtATimeInPlaceOfTheBanner() {
        launchGame();
        MyActivityUtils bridge = MyActivityUtils.getInstance();
        bridge.showNativeAd(1);
        assertEquals(List.of(BANNER + "setVisibility false",
                FEED + "setVisibility true", FEED2 + "setVisibility false"), adCalls());
        bridge.showNativeAd(2);
        // Choosing the second feed logs showAd on the first feed's id, then swaps which feed is
        // visible.
        assertEquals(List.of(FEED + "showAd",
                FEED + "setVisibility false", FEED2 + "setVisibility true"), adCalls());
        bridge.refreshNativeAd();
        assertEquals(List.of(FEED2 + "showAd"), adCalls());
        // Choosing 3 hides both feeds after a showAd on the second; a refresh then does nothing.
        bridge.showNativeAd(3);
        assertEquals(List.of(FEED2 + "showAd",
                FEED + "setVisibility false", FEED2 + "setVisibility false"), adCalls());
        bridge.refreshNativeAd();
        assertEquals(List.of(), adCalls());
    }

    @Test
    public void bannerThatGetsReadyAfterAFeedIsChosenIsHiddenAgain() {
        // Only create, not setup, so the banner's ready answer is still queued when a feed is
        // chosen; idling delivers it and hides the banner again.
        Robolectric.buildActivity(AppActivity.class).create();
        MyActivityUtils.getInstance().showNativeAd(1);
        ShadowLog.clear();
        idle();
        assertTrue(adCalls().contains(BANNER + "setVisibility false"));
    }

    @Test
    public void hiddenFeedBringsTheBannerBackUnlessAFeedIsChosenWithin200Ms() throws Exception {
        launchGame();
        MyActivityUtils bridge = MyActivityUtils.getInstance();
        bridge.showNativeAd(1);
        bridge.hideNativeAd();
        bridge.showNativeAd(2);
        Thread.sleep(500);
        // Choosing a feed within 200 ms of hiding one keeps the banner hidden.
        assertFalse(adCalls().contains(BANNER + "setVisibility true"));

        bridge.hideNativeAd();
        assertFalse(adCalls().contains(BANNER + "setVisibility true"));
        Thread.sleep(500);
        // With no feed chosen, the banner comes back after the delay.
        assertEquals(List.of(BANNER + "setVisibility true"), adCalls());
    }

    @Test
    public void failedFeedBringsTheBannerBack() {
        launchGame();
        MyActivityUtils.getInstance().showNativeAd(1);
        ShadowLog.clear();
        // Off only after a feed is chosen, so its refresh fails and the failure answer shows the
        // banner again.
        ECAd.fill = false;
        MyActivityUtils.getInstance().refreshNativeAd();
        idle();
        assertEquals(List.of(FEED + "showAd", BANNER + "setVisibility true"), adCalls());
    }
}
