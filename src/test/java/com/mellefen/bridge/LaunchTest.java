/*
 * Follows the app's start: the manifest's launcher shows the splash and starts the game activity.
 * The game activity's start-up makes the ads and asks the channel SDK to log in.
 */
package com.mellefen.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The app's start: the launcher of the manifest's package, its handover, and the game's init.
 * README runs it with -Drobolectric.logging=stdout to print the app's log.
 */
public class LaunchTest extends GameTest {
    @Test
    public void splashHandsOverToTheGameWhichStartsTheBridge() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Starting what the package manager resolves as the launcher checks the manifest's entry,
        // not a class named in this test.
        Activity splash = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        assertTrue(logs("ECSplashMgr").contains("showSplash " + AdConstant.SPLASH_ID));
        assertTrue(splash.isFinishing());

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), next.getComponent().getClassName());
        start(next);

        List<String> calls = logs("ECAd");
        // Six ad objects are made at start; the lifecycle test expects each of them to get every
        // forwarded call.
        assertEquals(6, calls.stream().filter(call -> call.endsWith(" new")).count());
        assertTrue(calls.containsAll(List.of(FEED2 + "showAd", FEED + "showAd",
                FEED2 + "setVisibility false", FEED + "setVisibility false",
                FULL + "loadAd", REWARD + "loadAd", BANNER + "showAd")));
        // The SDK's login failure is logged under the tag smil, with its message.
        assertTrue(logs("smil").contains("login onFailure errMsg=no channel account"));
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // Builds whatever class the intent names, so the test follows the manifest and the splash
        // rather than fixed classes.
        Class<? extends Activity> activity =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(activity, intent).setup().get();
    }
}
