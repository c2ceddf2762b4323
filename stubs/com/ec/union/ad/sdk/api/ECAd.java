package com.ec.union.ad.sdk.api;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ec.union.ad.sdk.platform.ECAdError;
import com.ec.union.ad.sdk.platform.IECAdListener;

/**
 * Stand-in for the ad SDK's ad object. There is no ad network here: each request is filled with
 * a blank ad, and the listener is answered on the main thread, as the SDK answers after its own
 * work. Each call is logged with the type and the last placement id.
 */
public class ECAd {
    private static final String TAG = "ECAd";
    /** Set only by a test's own call: false makes each load and show answer onAdFailed. */
    public static boolean fill = true;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final IECAdListener listener;
    private final ECAdType type;
    private String id;
    private boolean ready;

    public ECAd(Activity activity, IECAdListener listener, ECAdType type) {
        this.listener = listener;
        this.type = type;
        log("new");
    }

    public void loadAd(String id) {
        this.id = id;
        log("loadAd");
        if (answeredFailed()) {
            return;
        }
        ready = true;
        handler.post(listener::onAdReady);
    }

    public void showAd(String id) {
        this.id = id;
        log("showAd");
        if (answeredFailed()) {
            return;
        }
        if (type == ECAdType.BANNER || type == ECAdType.FEED) {
            handler.post(listener::onAdReady);
            handler.post(listener::onAdShow);
            return;
        }
        ready = false;
        handler.post(listener::onAdShow);
        if (type == ECAdType.REWARDVIDEO) {
            handler.post(listener::onAdReward);
        }
        handler.post(listener::onAdDismissed);
    }

    private boolean answeredFailed() {
        if (!fill) {
            handler.post(() -> listener.onAdFailed(new ECAdError(-1, "no fill")));
        }
        return !fill;
    }

    public boolean isReady() {
        log("isReady " + ready);
        return ready;
    }

    public void setVisibility(boolean visible) {
        log("setVisibility " + visible);
    }

    public void onStart() {
        log("onStart");
    }

    public void onResume() {
        log("onResume");
    }

    public void onPause() {
        log("onPause");
    }

    public void onStop() {
        log("onStop");
    }

    public void onRestart() {
        log("onRestart");
    }

    public void onNewIntent(Intent intent) {
        log("onNewIntent");
    }

    public void onSaveInstanceState(Bundle outState) {
        log("onSaveInstanceState");
    }

    public void onConfigurationChanged(Configuration newConfig) {
        log("onConfigurationChanged");
    }

    public void onDestroy() {
        log("onDestroy");
    }

    private void log(String call) {
        Log.i(TAG, type + (id == null ? "" : "(" + id + ")") + " " + call);
    }
}
