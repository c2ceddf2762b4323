package com.ec.union.ad.sdk.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ec.union.ad.sdk.platform.ECAdError;
import com.ec.union.ad.sdk.platform.IECAdListener;

/**
 * Stand-in for the ad SDK's splash manager. The splash is a blank ad (no fill when ECAd.fill is
 * off); when it ends, the entry activity is started and the splash activity finished.
 */
public class ECSplashMgr {
    private static final String TAG = "ECSplashMgr";
    private static ECSplashMgr instance;

    Activity activity;
    private IECAdListener listener;
    private String entryClassName;

    public static ECSplashMgr getInstance() {
        if (instance == null) {
            instance = new ECSplashMgr();
        }
        return instance;
    }

    public void createSplash(IECAdListener listener) {
        Log.i(TAG, "createSplash");
        this.listener = listener;
    }

    public void setSplashEntryClsNm(String entryClassName) {
        Log.i(TAG, "setSplashEntryClsNm " + entryClassName);
        this.entryClassName = entryClassName;
    }

    public void showSplash(String id) {
        Log.i(TAG, "showSplash " + id);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ECAd.fill) {
                listener.onAdShow();
                listener.onAdDismissed();
            } else {
                listener.onAdFailed(new ECAdError(-1, "no fill"));
            }
            activity.startActivity(new Intent().setClassName(activity, entryClassName));
            activity.finish();
        });
    }
}
