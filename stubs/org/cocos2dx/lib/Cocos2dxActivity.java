package org.cocos2dx.lib;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the Cocos2d-x engine's activity. There is no GL thread here, so a task for it runs
 * at once.
 */
public class Cocos2dxActivity extends Activity {
    public void runOnGLThread(Runnable task) {
        Log.i("Cocos2dxActivity", "runOnGLThread");
        task.run();
    }
}
