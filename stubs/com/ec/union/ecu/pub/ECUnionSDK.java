/*
 * Logs each call under ECUnionSDK, the lines the tests read. login answers onFailure at once, and
 * quit opens a dialog whose buttons call onQuit or onCancel. getChannelId gives a fixed id and
 * isShowBlock gives false.
 */
package com.ec.union.ecu.pub;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;

import com.ec.union.ecu.spg.intface.IECELoginResultListener;
import com.ec.union.ecu.spg.intface.IECQuitResultListener;

/**
 * Stand-in for the channel SDK. There is no channel account here, so login fails; quit asks the
 * player in a dialog; the other calls only log.
 */
public class ECUnionSDK {
    private static final String TAG = "ECUnionSDK";

    public static void onMainActivityCreate(Activity activity) {
        Log.i(TAG, "onMainActivityCreate");
    }

    public static void login(Activity activity, IECELoginResultListener listener) {
        Log.i(TAG, "login");
        listener.onFailure("no channel account");
    }

    public static void quit(Activity activity, final IECQuitResultListener listener) {
        Log.i(TAG, "quit");
        new AlertDialog.Builder(activity)
                .setMessage("Quit the game?")
                .setPositiveButton("Quit", (dialog, which) -> listener.onQuit())
                .setNegativeButton("Cancel", (dialog, which) -> listener.onCancel())
                .show();
    }

    public static String getChannelId() {
        Log.i(TAG, "getChannelId");
        return "666666";
    }

    public static boolean isShowBlock() {
        Log.i(TAG, "isShowBlock");
        return false;
    }

    public static void jumpSpecialArea(Activity activity) {
        Log.i(TAG, "jumpSpecialArea " + activity.getLocalClassName());
    }

    public static void showClDialog() {
        Log.i(TAG, "showClDialog");
    }

    public static void startLevel(String level) {
        Log.i(TAG, "startLevel " + level);
    }

    public static void finishLevel(String level) {
        Log.i(TAG, "finishLevel " + level);
    }

    public static void failLevel(String level) {
        Log.i(TAG, "failLevel " + level);
    }

    public static void onStart(Activity activity) {
        Log.i(TAG, "onStart");
    }

    public static void onResume(Activity activity) {
        Log.i(TAG, "onResume");
    }

    public static void onPause(Activity activity) {
        Log.i(TAG, "onPause");
    }

    public static void onStop(Activity activity) {
        Log.i(TAG, "onStop");
    }

    public static void onRestart(Activity activity) {
        Log.i(TAG, "onRestart");
    }

    public static void onNewIntent(Activity activity, Intent intent) {
        Log.i(TAG, "onNewIntent");
    }

    public static void onConfigurationChanged(Activity activity, Configuration newConfig) {
        Log.i(TAG, "onConfigurationChanged");
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult " + requestCode + " " + resultCode);
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                                  int[] grantResults) {
        Log.i(TAG, "onRequestPermissionsResult " + requestCode);
    }

    public static void onDestroy(Activity activity) {
        Log.i(TAG, "onDestroy");
    }
}
