/*
 * Checks channel choice, the SDK calls, lifecycle forwarding and the back key through a launched
 * game, by reading the lines logged under ECUnionSDK and ECAd. RenamedGame reports a chosen
 * package name, so launchAs can take each package-suffix branch. The quit test blocks System.exit
 * so that the end of the process can be checked.
 */
package com.mellefen.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Process;
import android.view.KeyEvent;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

import java.security.Permission;
import java.util.List;

/**
 * Channel, SDK calls, lifecycle and back key, through a launched game and the channel SDK
 * stand-in.
 */
public class ChannelAndActivityTest extends GameTest {
    /** The game under another package name, to take the channel branches. */
    public static class RenamedGame extends AppActivity {
        /**
         * Static because Robolectric builds the activity; launchAs sets it before each build.
         */
        static String packageName;

        @Override
        public String getPackageName() {
            return packageName;
        }
    }

    private static MyActivityUtils launchAs(String packageName) {
        RenamedGame.packageName = packageName;
        // setup runs the whole start, so getInstance then gives the bridge of this latest
        // activity.
        Robolectric.buildActivity(RenamedGame.class).setup();
        return MyActivityUtils.getInstance();
    }

    @Test
    public void ownPackageIsNoChannelAndTakesTheSdkChannelId() {
        launchGame();
        assertEquals(0, MyActivityUtils.getInstance().channelFlag());
        assertEquals("1002", MyActivityUtils.getChannel());
    }

    @Test
    public void packageSuffixesGiveTheirChannels() {
        assertEquals(1, launchAs("com.game.mi").channelFlag());
        assertEquals(2, launchAs("com.game.nearme.gamecenter").channelFlag());
        // Each package suffix with the channel id getChannel must give; the suffix is the failure
        // message, so a wrong entry names itself.
        String[][] channels = {{".mi", "1001"}, {".qbzhg", "1002"}, {".qbzhg.meta", "1003"},
                {".nearme.gamecenter", "1006"}, {".vivo", "1007"}, {".mz", "1008"}, {".aligames", "1009"},
                {".m4399", "1011"}, {".mmy", "1028"}, {".m7723", "1069"}};
        for (String[] channel : channels) {
            launchAs("com.game" + channel[0]);
            assertEquals(channel[0], channel[1], MyActivityUtils.getChannel());
        }
    }

    @Test
    public void sdkCallsReachTheSdk() {
        launchGame();
        MyActivityUtils bridge = MyActivityUtils.getInstance();
        assertFalse(MyActivityUtils.isShowBlock());
        bridge.jumpSpecialArea();
        bridge.showClDialog();
        bridge.startLevel("3");
        bridge.finishLevel("3");
        bridge.failLevel("4");
        // The log holds two isShowBlock lines ahead of jumpSpecialArea for the single direct
        // isShowBlock call above.
        assertEquals(List.of("isShowBlock", "isShowBlock", "jumpSpecialArea org.cocos2dx.javascript.AppActivity",
                "showClDialog", "startLevel 3", "finishLevel 3", "failLevel 4"), logs("ECUnionSDK"));
    }

    @Test
    public void lifecycleReachesTheSdkAndEachAd() {
        ActivityController<AppActivity> game = launchGame();
        AppActivity activity = game.get();
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // Drives each forwarded callback once after setup; pause and stop are repeated at the end
        // before destroy.
        game.pause().stop().restart().resume().newIntent(new Intent())
                .saveInstanceState(new Bundle()).configurationChange(landscape);
        shadowOf(activity).callOnActivityResult(7, 0, null);
        activity.onRequestPermissionsResult(8, new String[0], new int[0]);
        game.pause().stop().destroy();

        List<String> sdk = logs("ECUnionSDK");
        List<String> ads = logs("ECAd");
        for (String call : List.of("onPause", "onStop", "onRestart", "onStart", "onResume", "onNewIntent",
                "onSaveInstanceState", "onConfigurationChanged", "onDestroy")) {
            // Every call but onSaveInstanceState must reach the channel SDK.
            assertEquals(call, !call.equals("onSaveInstanceState"), sdk.contains(call));
            // distinct collapses the repeated pause and stop, so the count is of ad objects: each
            // of the six made at launch gets each call.
            assertEquals(call, 6, ads.stream().filter(ad -> ad.endsWith(" " + call)).distinct().count());
        }
        assertTrue(sdk.containsAll(List.of("onActivityResult 7 0", "onRequestPermissionsResult 8")));
    }

    @Test
    public void backKeyAsksTheSdkToQuitAndCancelGoesOn() {
        AppActivity activity = launchGame().get();
        // Only a back key press is taken; its release and a menu key press give false.
        assertFalse(MyActivityUtils.getInstance().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        assertFalse(MyActivityUtils.getInstance().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
        // The press is consumed, and the SDK's quit dialog is open.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        AlertDialog quit = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(quit.isShowing());

        quit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        // Cancel closes the dialog and leaves the game running.
        assertFalse(quit.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void quitFinishesTheGameAndEndsTheProcess() {
        AppActivity activity = launchGame().get();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // System.exit would end the test JVM too: it is stopped where it is called.
        System.setSecurityManager(new SecurityManager() {
            // Allowing every other permission lets the finally block set the manager back to null.
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                // The message carries the status, so the test can check for exit 0.
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // Idling runs the quit work that ends in System.exit, which throws here instead.
            idle();
            fail("no exit");
        } catch (SecurityException exit) {
            assertEquals("exit 0", exit.getMessage());
        } finally {
            System.setSecurityManager(null);
        }
        // The throw stops the rest of that quit work, so these pass only if finish and the process
        // kill run before System.exit.
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
