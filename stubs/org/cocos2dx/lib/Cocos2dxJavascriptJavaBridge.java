package org.cocos2dx.lib;

import android.util.Log;

/**
 * Stand-in for the Cocos2d-x script bridge. There is no script engine here: it logs the script.
 */
public class Cocos2dxJavascriptJavaBridge {
    public static void evalString(String script) {
        Log.i("Cocos2dxJavascriptJavaBridge", "evalString " + script);
    }
}
