/*
 * Runs the game on the Cocos2d-x engine activity and passes the rest of its work to one
 * MyActivityUtils made in onCreate. That helper gets the activity through init, then the saved
 * state through its own onCreate. Each lifecycle, result, permission and configuration callback
 * calls super first and the helper after. onDestroy is the exception: it tells the helper before
 * the activity's own teardown. Key events go to the helper first and reach the base class only
 * when it returns false.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;

import com.mellefen.bridge.MyActivityUtils;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game activity that the splash opens. It hands itself to a new MyActivityUtils, which the
 * game's scripts then reach through getInstance(), and forwards its callbacks to it.
 */
public class AppActivity extends Cocos2dxActivity {
    /**
     * Null until onCreate, so each forwarding method relies on Android calling onCreate before any
     * of them.
     */
    private MyActivityUtils activityUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityUtils = new MyActivityUtils();
        // init takes the activity before onCreate runs with the saved state; the tests then reach
        // this same object through MyActivityUtils.getInstance().
        activityUtils.init(this);
        activityUtils.onCreate(savedInstanceState, this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        activityUtils.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        activityUtils.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        activityUtils.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        activityUtils.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        activityUtils.onRestart();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        activityUtils.onNewIntent(intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        activityUtils.onSaveInstanceState(outState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        activityUtils.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        activityUtils.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        activityUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        activityUtils.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The helper takes a back key press (true, and the quit dialog opens); its release and
        // other keys give false and fall through to the base class.
        return activityUtils.dispatchKeyEvent(event) || super.dispatchKeyEvent(event);
    }
}
