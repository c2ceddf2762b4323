/*
 * Connects a Cocos2d-x game activity to ECUnionSDK. A singleton builds six ECAd objects: a banner,
 * an interstitial, a reward video, a full-screen video and two feed ads. It tracks which feed is
 * visible and whether the banner is shown, and it passes each activity lifecycle event to the SDK
 * and to every ad. init must run first, because it stores the activity in a static field that
 * nearly every other method and callback uses, then builds the ads, logs in, preloads both videos
 * and shows the banner. Banner and feeds trade places: showing a feed hides the banner, while a
 * feed load failure or hideNativeAd brings the banner back. Rewards and the "no ad" notice reach
 * the game as JavaScript strings run on the GL thread, and both videos reload after being
 * dismissed.
 */
package com.mellefen.bridge;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import com.ec.union.ad.sdk.api.ECAd;
import com.ec.union.ad.sdk.api.ECAdType;
import com.ec.union.ad.sdk.platform.ECAdError;
import com.ec.union.ad.sdk.platform.IECAdListener;
import com.ec.union.ecu.pub.ECUnionSDK;
import com.ec.union.ecu.spg.intface.IECELoginResultListener;
import com.ec.union.ecu.spg.intface.IECQuitResultListener;
import com.ec.union.ecu.spg.model.UserInfo;

import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class MyActivityUtils {
    /**
     * Log tag shared by every log call in this class.
     */
    private final static String TAG = "smil";

    /**
     * Return values of channelFlag, which returns 0 when neither package suffix matches.
     */
    private final static int CHANNEL_XIAOMI = 1;
    private final static int CHANNEL_OPPO = 2;
    private static int channel = CHANNEL_XIAOMI;


    /**
     * Shared object: getInstance creates it on first use, and init also overwrites it with the
     * object init runs on.
     */
    private static MyActivityUtils instance;
    /**
     * Set only by init. The ad constructors, SDK forwards, channel lookups and GL-thread posts all
     * read it, so init must be called before them.
     */
    private static Cocos2dxActivity mActivity;
    private static String msg = "";
    private Boolean isInit = false;
    //banner广告
    private ECAd bannerAd;
    //插屏广告
    private ECAd interstitialAd;
    //激励视频
    private ECAd rewardVideoAd;
    //全屏视频广告
    private ECAd fullVideoAd;
    //feed广告1
    private ECAd feedAd;
    //feed广告2
    private ECAd feedAd2;
    //banner是否显示
    private boolean mBannerIsShow = false;
    //feed信息流 0不显示 1显示feedAd 2显示feedAd2
    private int mFeedState = 0;
    //插屏广告是否正在展示
    private boolean interstitialAdIsShow = false;

    /**
     * Creates the shared instance on the first call, and later calls return that same object until
     * init replaces it.
     */
    public static MyActivityUtils getInstance() {
        if (instance == null) {
            instance = new MyActivityUtils();
        }
        return instance;
    }

    /**
     * Order matters here. mActivity must be set before onMainActivityCreate and initAd, which
     * build the ads on it. initAd must finish before the loads and showBanner, which skip null
     * ads. showBanner sets mBannerIsShow to true, and the banner's onAdReady later applies that
     * flag.
     */
    public void init(Cocos2dxActivity activity) {
        // The object init is called on becomes the one getInstance returns, even if it was created
        // with new elsewhere.
        instance = this;
        mActivity = activity;

        ECUnionSDK.onMainActivityCreate(mActivity);
        initAd();
        login();
        //加载全屏视频广告
        Log.i(TAG, "start load ad");
        // Preloading lets the first showFullAd or showVideoAd find isReady true instead of falling
        // into the throttled reload path.
        loadFullAd();
        //加载激励视频广告
        loadVideoAd();
        //显示banner广告
        showBanner();
    }

    /**
     * 初始化各类广告
     * 根据广告类型进行不同的初始化
     */
    private void initAd() {

        if (bannerAd == null) {
            bannerAd = new ECAd(mActivity, new IECAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "banner onAdShow");
                }

                @Override
                public void onAdFailed(ECAdError error) {
                    Log.i(TAG, "banner onAdFailed: " + error.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "banner onAdReady");
                    // Applies the visibility most recently requested. If setBannerShow(false) ran
                    // before the banner loaded, the banner stays hidden when it becomes ready.
                    bannerAd.setVisibility(mBannerIsShow);
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "banner onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "banner onAdDismissed");
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "banner onAdReward");
                }
            }, ECAdType.BANNER);
        }

        if (interstitialAd == null) {
            interstitialAd = new ECAd(mActivity, new IECAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "interstitial onAdShow");
                    //当插屏广告展示时 需要隐藏信息流
                    feedAd.setVisibility(false);
                    // Both feeds are hidden directly without changing mFeedState, so onAdDismissed
                    // can restore the same feed from that state.
                    feedAd2.setVisibility(false);
                }

                @Override
                public void onAdFailed(ECAdError error) {
                    // Clears the guard set by showInterstitialAd so that a later call can try
                    // again after a failure.
                    interstitialAdIsShow = false;
                    Log.i(TAG, "interstitial onAdFailed: " + error.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "interstitial onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "interstitial onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    // mFeedState still holds the feed shown before the interstitial. Because the
                    // argument equals it, setFeedShow skips the reload and only reapplies
                    // visibilities. For example, with state 1, feedAd becomes visible again and
                    // the banner stays hidden.
                    setFeedShow(mFeedState);
                    // The guard is cleared only after the feed is restored, so a new interstitial
                    // cannot start before that step.
                    interstitialAdIsShow = false;
                    Log.i(TAG, "interstitial onAdDismissed");
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "interstitial onAdReward");
                }
            }, ECAdType.INTERSTITIAL);
        }

        if (rewardVideoAd == null) {
            rewardVideoAd = new ECAd(mActivity, new IECAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "rewardVideo onAdShow");
                }

                @Override
                public void onAdFailed(ECAdError error) {
                    Log.i(TAG, "rewardVideo onAdFailed: " + error.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "rewardVideo onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "rewardVideo onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "rewardVideo onAdDismissed");
                    //广告关闭后重新加载
                    if (rewardVideoAd != null) {
                        // Reloading after each dismissal keeps the next showVideoAd on the ready
                        // path.
                        rewardVideoAd.loadAd(AdConstant.REWARDVIDEO_ID);
                    }
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "rewardVideo onAdReward");
                    // The game's JavaScript runs on the Cocos2d-x GL thread, so the reward
                    // callback into AppDelegate.videoCb is posted there rather than run on the
                    // SDK's callback thread.
                    mActivity.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            Cocos2dxJavascriptJavaBridge.evalString("AppDelegate.videoCb()");
                            Log.i(TAG, "激励视频播放成功");
                        }
                    });
                }
            }, ECAdType.REWARDVIDEO);
        }

        if (fullVideoAd == null) {
            fullVideoAd = new ECAd(mActivity, new IECAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "fullVideo onAdShow");
                }

                @Override
                public void onAdFailed(ECAdError error) {
                    Log.i(TAG, "fullVideo onAdFailed: " + error.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "fullVideo onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "fullVideo onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "fullVideo onAdDismissed");
                    //广告关闭后重新加载
                    if (fullVideoAd != null) {
                        // Same reload-on-dismiss as the reward video, so the next showFullAd can
                        // play at once.
                        fullVideoAd.loadAd(AdConstant.FULLVIDEO_ID);
                    }
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "rewardVideo onAdReward");
                }
            }, ECAdType.FULLVIDEO);
        }

        if (feedAd2 == null) {
            feedAd2 = new ECAd(mActivity, new IECAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "feed2 onAdShow");
                }

                @Override
                public void onAdFailed(ECAdError error) {
                    // Any feed load failure shows the banner, whatever mFeedState is;
                    // setBannerShow returns early if the banner is already visible.
                    Log.i(TAG, "feed2 onAdFailed: " + error.toString());
                    //信息流加载失败时显示banner
                    setBannerShow(true);
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "feed2 onAdReady");
                    // Skips state 1, which shows the other feed. For states 0 and 2 it reapplies
                    // the current state, so a freshly loaded feedAd2 becomes visible in state 2
                    // and stays hidden in state 0. Because the state does not change, setFeedShow
                    // does not call showAd again, so this callback does not trigger another load.
                    if (mFeedState != 1) {
                        setFeedShow(mFeedState);
                    }
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "feed2 onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "feed2 onAdDismissed");
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "feed2 onAdReward");
                }
            }, ECAdType.FEED);
        }

        if (feedAd == null) {
            feedAd = new ECAd(mActivity, new IECAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "feed onAdShow");
                }

                @Override
                public void onAdFailed(ECAdError error) {
                    Log.i(TAG, "feed onAdFailed: " + error.toString());
                    // Same fallback as the second feed: a failed load brings the banner back.
                    setBannerShow(true);
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "feed onAdReady");
                    // Mirror of the feedAd2 check. State 2 belongs to the other feed, so only
                    // states 0 and 1 are reapplied, with no reload, when feedAd becomes ready.
                    if (mFeedState != 2) {
                        setFeedShow(mFeedState);
                    }
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "feed onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "feed onAdDismissed");
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "feed onAdReward");
                }
            }, ECAdType.FEED);
        }
        //将信息流放到Activity的布局里
        feedAd2.showAd(AdConstant.FEED_ID2);
        // Both feeds are placed in the layout here and then hidden by setFeedShow(0). mFeedState
        // is already 0 at that point, so that call reloads nothing.
        feedAd.showAd(AdConstant.FEED_ID);
        //开始的时候信息流隐藏
        setFeedShow(0);


    }

    //----------------------------------------------------------
    //展示banner
    private void showBanner() {
        // mBannerIsShow is set to true only when a banner exists; the banner's onAdReady reads the
        // flag to make it visible.
        if (bannerAd != null) {
            Log.i(TAG, "展示banner---->");
            bannerAd.showAd(AdConstant.BANNER_ID);
            mBannerIsShow = true;
        }
    }

    //展示插屏
    public void showInterstitialAd() {
        Log.i(TAG, "展示插屏---->" + interstitialAdIsShow);
        // The flag stays true until the interstitial's onAdDismissed or onAdFailed clears it, so
        // repeated calls in between return here.
        if (interstitialAdIsShow) {
            return;
        }
        interstitialAdIsShow = true;
        if (interstitialAd != null) {
            Log.i(TAG, "展示插屏---->");
            interstitialAd.showAd(AdConstant.INTERSTITIAL_ID);
        }
    }

    //设置banner是否显示
    public void setBannerShow(boolean isShow) {
        // Returns early when nothing changes, so callers may call this freely. The flag updates
        // even when bannerAd is null, and the banner's onAdReady applies it later.
        if (mBannerIsShow == isShow) {
            return;
        }
        mBannerIsShow = isShow;
        if (bannerAd != null) {
            Log.i(TAG, "设置banner广告Visibility：" + mBannerIsShow);
            bannerAd.setVisibility(isShow);
        }
    }

    //加载激励视频广告
    private void loadVideoAd() {
        if (rewardVideoAd != null) {
            Log.i(TAG, "加载激励视频广告---->");
            rewardVideoAd.loadAd(AdConstant.REWARDVIDEO_ID);
        }
    }

    //展示激励广告
    public void showVideoAd() {
        if (rewardVideoAd != null) {
            // A ready ad plays at once; otherwise the game is told there is no ad and a reload may
            // be started.
            if (rewardVideoAd.isReady()) {
                Log.i(TAG, "展示激励视频广告...");
                rewardVideoAd.showAd(AdConstant.REWARDVIDEO_ID);
            } else {
                Log.i(TAG, "reward video ad is not ready");
                // The notice is shown by the game's JavaScript, so it is posted to the GL thread,
                // as the reward callback is.
                mActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("Manager.Alert.showFloatingTxt(\"暂无广告，请稍后再试\")");
                    }
                });
                long currentTime = System.currentTimeMillis();
                // mRewardVideoTime starts at 0, so the first miss always starts a load. After a
                // load at t=10000 ms, a miss at t=12000 only shows the notice, and the next load
                // can start only after t=13000.
                boolean canLoad = 0 == mRewardVideoTime || (currentTime - mRewardVideoTime) > 3000;
                if (canLoad) {
                    mRewardVideoTime = currentTime;
                    rewardVideoAd.loadAd(AdConstant.REWARDVIDEO_ID);
                }
            }
        }
    }

    //加载全屏视频广告
    private void loadFullAd() {
        if (fullVideoAd != null) {
            Log.i(TAG, "加载全屏视频广告---->");
            fullVideoAd.loadAd(AdConstant.FULLVIDEO_ID);
        }
    }

    //展示全屏视频广告
    public void showFullAd() {
        Log.i(TAG, "进入展示全屏视频广告..." + fullVideoAd.isReady());
        if (fullVideoAd != null) {
            if (fullVideoAd.isReady()) {
                Log.i(TAG, "展示全屏视频广告...");
                fullVideoAd.showAd(AdConstant.FULLVIDEO_ID);
            } else {
                Log.i(TAG, "full video ad is not ready");
                long currentTime = System.currentTimeMillis();
                // Same 3000 ms throttle as the reward video but with its own timestamp. Unlike
                // showVideoAd, no notice is sent to the game.
                boolean canLoad = 0 == mFullVideoTime || (currentTime - mFullVideoTime) > 3000;
                if (canLoad) {
                    mFullVideoTime = currentTime;
                    fullVideoAd.loadAd(AdConstant.FULLVIDEO_ID);
                }
            }
        }
    }

    //**********************feed 信息流广告*********************
    /**
     * feed信息流广告展示
     *
     * @param feedIndex 1 显示feedAd，2 显示feedAd2，其他隐藏
     */
    public void showNativeAd(int feedIndex) {
        // Passes the index to showFeedAd, which treats any index other than 1 or 2 as a request to
        // hide both feeds.
        showFeedAd(feedIndex);
        Log.i(TAG, "feed - nativeCount:");
    }

    //隐藏信息流广告
    public void hideNativeAd() {
        // The feeds are hidden at once, but the banner is not restored here; setFeedShow(0) leaves
        // the banner untouched.
        setFeedShow(0);
        Timer timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                if (mFeedState == 0) {
                    setBannerShow(true);
                }
            }
        };
        // After 200 ms the banner comes back only if no feed was shown in the meantime. A quick
        // hide followed by showNativeAd therefore never turns the banner on. The task runs on the
        // Timer's own background thread.
        timer.schedule(timerTask, 200);
    }

    /**
     * 展示信息流广告
     */
    private void showFeedAd(int feedIndex) {
        // The null check comes before the index match. An index whose ad is missing falls through
        // to 0 and hides both feeds.
        if (feedAd != null && feedIndex == 1) {
            setFeedShow(1);
        } else if (feedAd2 != null && feedIndex == 2) {
            setFeedShow(2);
        } else {
            setFeedShow(0);
        }
    }


    public void refreshNativeAd() {
        // Reloads the feed on screen as setFeedShow does for the feed it leaves; no feed, no reload.
        if (mFeedState == 1) {
            feedAd.showAd(AdConstant.FEED_ID);
        } else if (mFeedState == 2) {
            feedAd2.showAd(AdConstant.FEED_ID2);
        }
    }

    /**
     * 设置信息流展示那一个
     * @param feedState index状态 0 隐藏 1 feedAd 2 feedAd2
     */
    public void setFeedShow(int feedState) {
        Log.i(TAG, "展示feed广告---->" + feedState);
        // On a switch, the feed being left gets showAd again so that it reloads while hidden; an
        // unchanged state reloads nothing. For example, going from 1 to 2 re-shows feedAd, going
        // from 2 to 0 re-shows feedAd2, and going from 0 to 1 reloads nothing.
        if (mFeedState != feedState) {
            if (mFeedState == 2) {
                Log.i(TAG, "feedAd2.showAd" + mFeedState);
                //信息流切换重新加载广告需要重新show
                feedAd2.showAd(AdConstant.FEED_ID2);
            } else if (mFeedState == 1) {
                Log.i(TAG, "feedAd.showAd" + mFeedState);
                feedAd.showAd(AdConstant.FEED_ID);
            }
        }

        Log.i(TAG, "setFeedShow" + feedState);
        // The new state is stored before any visibility changes. The feed ready callbacks, the
        // interstitial dismissal and the delayed check in hideNativeAd all read it.
        mFeedState = feedState;
        boolean showFeed2 = false;

        // State 0 hides both feeds but does not touch the banner. The banner returns through
        // hideNativeAd's timer or a feed load failure.
        if (feedState == 0) {
            if (feedAd != null) {
                Log.i(TAG, "设置feed广告Visibility：" + false);
                feedAd.setVisibility(false);
            }
            if (feedAd2 != null) {
                Log.i(TAG, "设置feed2广告Visibility：" + false);
                feedAd2.setVisibility(false);
            }
        } else {
            // Any visible feed hides the banner, and only one feed is visible at a time. State 1
            // shows feedAd and hides feedAd2, and state 2 does the reverse. Any other nonzero
            // value such as 3 leaves showFeed2 false, so it acts like 1.
            setBannerShow(false);
            if (feedState == 2) {
                showFeed2 = true;
            }
            if (feedAd != null) {
                Log.i(TAG, "设置feed广告Visibility：" + !showFeed2);
                feedAd.setVisibility(!showFeed2);

            }
            if (feedAd2 != null) {
                Log.i(TAG, "设置feed2广告Visibility：" + showFeed2);
                feedAd2.setVisibility(showFeed2);
            }
        }
    }

    /**
     * 根据包名判断渠道：1 小米，2 OPPO，0 其他
     */
    public int channelFlag() {
        // The suffix tests cannot both be true, so at most one channel matches. When init has not
        // stored an activity, the result is 0.
        int flag;
        if (mActivity != null) {
            boolean isXiaomi = mActivity.getPackageName().endsWith(".mi");
            boolean isOppo = mActivity.getPackageName().endsWith(".nearme.gamecenter");
            if (isXiaomi) {
                flag = CHANNEL_XIAOMI;
            } else if (isOppo) {
                flag = CHANNEL_OPPO;
            } else {
                flag = 0;
            }
        } else {
            flag = 0;
        }
        Log.i(TAG, "channelFlag:" + flag);
        return flag;
    }

    /**
     * 根据包名获取渠道号
     */
    public static String getChannel() {
        // The package-name suffixes are checked in order, and the first match sets the ID. For
        // example, a package ending in .vivo gives 1007 without asking the SDK.
        String channelId = "";
        if (mActivity != null) {
            if (mActivity.getPackageName().endsWith(".mi")) {
                channelId = "1001";
            } else if (mActivity.getPackageName().endsWith(".qbzhg")) {
                channelId = "1002";
            } else if (mActivity.getPackageName().endsWith(".qbzhg.meta")) {
                channelId = "1003";
            } else if (mActivity.getPackageName().endsWith(".nearme.gamecenter")) {
                channelId = "1006";
            } else if (mActivity.getPackageName().endsWith(".vivo")) {
                channelId = "1007";
            } else if (mActivity.getPackageName().endsWith(".mz")) {
                channelId = "1008";
            } else if (mActivity.getPackageName().endsWith(".aligames")) {
                channelId = "1009";
            } else if (mActivity.getPackageName().endsWith(".m4399")) {
                channelId = "1011";
            } else if (mActivity.getPackageName().endsWith(".mmy")) {
                channelId = "1028";
            } else if (mActivity.getPackageName().endsWith(".m7723")) {
                channelId = "1069";
            }
        }
        // == compares references. It is true here only when no suffix matched, because channelId
        // still holds the same interned literal assigned above. In that case the SDK's channel ID
        // is used, and 666666 is replaced with 1002.
        if (channelId == "") {
            channelId = ECUnionSDK.getChannelId();
            if (channelId.equals("666666")) {
                channelId = "1002";
            }
        }
        Log.i(TAG, "java - getChannel:" + channelId);
        return channelId;
    }

    public static boolean isShowBlock() {
        // The SDK is queried twice, once for the log line and once for the value returned.
        Log.i(TAG, "isShowBlock:" + ECUnionSDK.isShowBlock());
        return ECUnionSDK.isShowBlock();
    }

    /**
     * 跳转到专区
     */
    public void jumpSpecialArea() {
        // Passes the stored activity, so init must have run first.
        ECUnionSDK.jumpSpecialArea(mActivity);
        Log.i(TAG, "jumpSpecialArea");
    }

    /**
     * 调用SDK的showClDialog弹框
     */
    public void showClDialog() {
        Log.i(TAG, "showClDialog");
        ECUnionSDK.showClDialog();
    }

    /**
     * 开始关卡
     *
     * @param level 关卡数
     */
    public void startLevel(String level) {
        Log.i(TAG, "startLevel");
        // The level string goes to the SDK unchanged; startLevel, finishLevel and failLevel only
        // log and forward.
        ECUnionSDK.startLevel(level);
    }

    /**
     * 调用完成关卡
     *
     * @param level 关卡数
     */
    public void finishLevel(String level) {
        Log.i(TAG, "finishLevel");
        ECUnionSDK.finishLevel(level);
    }

    /**
     * 关卡失败
     *
     * @param level 关卡数
     */
    public void failLevel(String level) {
        Log.i(TAG, "failLevel");
        ECUnionSDK.failLevel(level);
    }

    /**
     * Static, and reads mActivity, so it only works after init has stored the activity; init calls
     * it after initAd.
     */
    public static void login() {
        // 渠道接口
        ECUnionSDK.login(mActivity, new IECELoginResultListener() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                Log.i(TAG, "login onSuccess ");
                // A null userInfo on success is only logged as a success, with nothing read from
                // it.
                if (userInfo != null) {
                    Log.i(TAG, userInfo.toString());
                    final String userId = TextUtils.isEmpty(userInfo.getUserId()) ? "" : userInfo.getUserId();
                    final String userName = TextUtils.isEmpty(userInfo.getUserId()) ? "" : userInfo.getUserName();
                }
            }

            @Override
            public void onFailure(String errMsg) {
                // A login failure is only logged, and ads keep loading whatever the outcome.
                Log.i(TAG, "login onFailure errMsg=" + errMsg);
            }
        });
    }

    //Activity生命周期回调转发给SDK和各广告
    public void onCreate(Bundle savedInstanceState, Activity activity) {
        // Unlike the other forwards, this one uses the activity passed in rather than mActivity,
        // so it can run before init.
        ECUnionSDK.onMainActivityCreate(activity);
    }

    /**
     * Each lifecycle forward below follows the same pattern: the SDK is told first, then every
     * non-null ad in the same fixed order.
     */
    public void onDestroy() {
        ECUnionSDK.onDestroy(mActivity);

        if (bannerAd != null) {
            bannerAd.onDestroy();
        }
        if (interstitialAd != null) {
            interstitialAd.onDestroy();
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.onDestroy();
        }
        if (fullVideoAd != null) {
            fullVideoAd.onDestroy();
        }
        if (feedAd != null) {
            feedAd.onDestroy();
        }
        if (feedAd2 != null) {
            feedAd2.onDestroy();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the SDK receives activity results; the ad objects are not told.
        ECUnionSDK.onActivityResult(mActivity, requestCode, resultCode, data);
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Permission results go only to the SDK, for the stored activity.
        ECUnionSDK.onRequestPermissionsResult(mActivity, requestCode, permissions, grantResults);
    }

    public void onResume() {
        // Resume reaches the SDK before the ads, the same order as the other forwards.
        ECUnionSDK.onResume(mActivity);
        if (bannerAd != null) {
            bannerAd.onResume();
        }
        if (interstitialAd != null) {
            interstitialAd.onResume();
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.onResume();
        }
        if (fullVideoAd != null) {
            fullVideoAd.onResume();
        }
        if (feedAd != null) {
            feedAd.onResume();
        }
        if (feedAd2 != null) {
            feedAd2.onResume();
        }
    }

    public void onPause() {
        // Pause is forwarded with the SDK first and then each ad that exists.
        ECUnionSDK.onPause(mActivity);
        if (bannerAd != null) {
            bannerAd.onPause();
        }
        if (interstitialAd != null) {
            interstitialAd.onPause();
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.onPause();
        }
        if (fullVideoAd != null) {
            fullVideoAd.onPause();
        }
        if (feedAd != null) {
            feedAd.onPause();
        }
        if (feedAd2 != null) {
            feedAd2.onPause();
        }
    }

    public void onStop() {
        // Stop is forwarded with the SDK first and then each ad that exists.
        ECUnionSDK.onStop(mActivity);
        if (bannerAd != null) {
            bannerAd.onStop();
        }
        if (interstitialAd != null) {
            interstitialAd.onStop();
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.onStop();
        }
        if (fullVideoAd != null) {
            fullVideoAd.onStop();
        }
        if (feedAd != null) {
            feedAd.onStop();
        }
        if (feedAd2 != null) {
            feedAd2.onStop();
        }
    }

    public void onStart() {
        // Start is forwarded with the SDK first and then each ad that exists.
        ECUnionSDK.onStart(mActivity);
        if (bannerAd != null) {
            bannerAd.onStart();
        }
        if (interstitialAd != null) {
            interstitialAd.onStart();
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.onStart();
        }
        if (fullVideoAd != null) {
            fullVideoAd.onStart();
        }
        if (feedAd != null) {
            feedAd.onStart();
        }
        if (feedAd2 != null) {
            feedAd2.onStart();
        }
    }

    public void onRestart() {
        // Restart is forwarded with the SDK first and then each ad that exists.
        ECUnionSDK.onRestart(mActivity);
        if (bannerAd != null) {
            bannerAd.onRestart();
        }
        if (interstitialAd != null) {
            interstitialAd.onRestart();
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.onRestart();
        }
        if (fullVideoAd != null) {
            fullVideoAd.onRestart();
        }
        if (feedAd != null) {
            feedAd.onRestart();
        }
        if (feedAd2 != null) {
            feedAd2.onRestart();
        }
    }

    public void onNewIntent(Intent intent) {
        // The same intent object is passed to the SDK and then to every ad.
        ECUnionSDK.onNewIntent(mActivity, intent);
        if (bannerAd != null) {
            bannerAd.onNewIntent(intent);
        }
        if (interstitialAd != null) {
            interstitialAd.onNewIntent(intent);
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.onNewIntent(intent);
        }
        if (fullVideoAd != null) {
            fullVideoAd.onNewIntent(intent);
        }
        if (feedAd != null) {
            feedAd.onNewIntent(intent);
        }
        if (feedAd2 != null) {
            feedAd2.onNewIntent(intent);
        }
    }

    /**
     * Unlike the other forwards, only the ads are told here; the SDK gets no call.
     */
    public void onSaveInstanceState(Bundle outState) {
        if (bannerAd != null) {
            bannerAd.onSaveInstanceState(outState);
        }
        if (interstitialAd != null) {
            interstitialAd.onSaveInstanceState(outState);
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.onSaveInstanceState(outState);
        }
        if (fullVideoAd != null) {
            fullVideoAd.onSaveInstanceState(outState);
        }
        if (feedAd != null) {
            feedAd.onSaveInstanceState(outState);
        }
        if (feedAd2 != null) {
            feedAd2.onSaveInstanceState(outState);
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        // The SDK sees the configuration change before any ad does.
        ECUnionSDK.onConfigurationChanged(mActivity, newConfig);
        if (bannerAd != null) {
            bannerAd.onConfigurationChanged(newConfig);
        }
        if (interstitialAd != null) {
            interstitialAd.onConfigurationChanged(newConfig);
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.onConfigurationChanged(newConfig);
        }
        if (fullVideoAd != null) {
            fullVideoAd.onConfigurationChanged(newConfig);
        }
        if (feedAd != null) {
            feedAd.onConfigurationChanged(newConfig);
        }
        if (feedAd2 != null) {
            feedAd2.onConfigurationChanged(newConfig);
        }
    }

    /**
      * 按下返回键时调用SDK退出接口
      */
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the down event of the back key is handled, so the matching up event returns false.
        // Returning true marks the event as consumed, whether the user confirms or cancels the
        // quit dialog.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                Log.i(TAG, "调用退出接口---->");
                //在返回按钮中加入退出
                ECUnionSDK.quit(mActivity, new IECQuitResultListener() {
                    @Override
                    public void onQuit() {
                        // The process is killed right after finish, without waiting for the
                        // activity's remaining lifecycle callbacks.
                        mActivity.finish();
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(0);
                    }

                    // Cancel leaves the game running and changes no state.
                    @Override
                    public void onCancel() {

                    }
                });
                return true;
        }
        return false;
    }

    /**
     * Times in ms of the last throttled reload for the reward and full-screen videos. The default
     * 0 lets the first miss start a load immediately.
     */
    private static long mRewardVideoTime;
    private static long mFullVideoTime;
    private static long mTime;
}
