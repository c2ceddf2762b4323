package com.mellefen.bridge;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ec.union.ad.sdk.api.ECAd;

import org.cocos2dx.javascript.AppActivity;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Launches the game activity under Robolectric, as the splash does, and reads the log lines that
 * the stand-ins write for each call they get.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
    static final String BANNER = "BANNER(" + AdConstant.BANNER_ID + ") ";
    static final String FEED = "FEED(" + AdConstant.FEED_ID + ") ";
    static final String FEED2 = "FEED(" + AdConstant.FEED_ID2 + ") ";
    static final String REWARD = "REWARDVIDEO(" + AdConstant.REWARDVIDEO_ID + ") ";
    static final String FULL = "FULLVIDEO(" + AdConstant.FULLVIDEO_ID + ") ";

    @After
    public void fillAgain() {
        ECAd.fill = true;
    }

    static ActivityController<AppActivity> launchGame() {
        ActivityController<AppActivity> game = Robolectric.buildActivity(AppActivity.class).setup();
        ShadowLog.clear();
        return game;
    }

    /** Runs what is posted to the main thread, where the ad stand-in answers. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /** The ad calls since the last clear, which it then clears. */
    static List<String> adCalls() {
        List<String> calls = logs("ECAd");
        ShadowLog.clear();
        return calls;
    }
}
