/*
 * Launch-time splash activity that drives the splash ad manager singleton from onCreate. It
 * registers an event listener, names the game activity as the splash's entry class, and then asks
 * for the splash ad with the configured ID.
 */
package com.mellefen.bridge;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;

import com.ec.union.ad.sdk.api.ECSplashActivity;
import com.ec.union.ad.sdk.api.ECSplashMgr;
import com.ec.union.ad.sdk.platform.ECAdError;
import com.ec.union.ad.sdk.platform.IECAdListener;

import org.cocos2dx.javascript.AppActivity;

public class MySplashActivity extends ECSplashActivity {
    private static final String TAG = "MySplashActivity";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("smil", "splash - onCreate");

        // Each callback only logs the event, so nothing here starts the next activity or closes
        // this one on dismissal or failure.
        ECSplashMgr.getInstance().createSplash(new IECAdListener() {
            @Override
            public void onAdShow() {
                Log.i(TAG, "splash onAdShow");
            }

            @Override
            public void onAdFailed(ECAdError error) {
                Log.i(TAG, "splash onAdFailed: " + error.toString());
            }

            @Override
            public void onAdReady() {
                Log.i(TAG, "splash onAdReady");
            }

            @Override
            public void onAdClick() {
                Log.i(TAG, "splash onAdClick");
            }

            @Override
            public void onAdDismissed() {
                Log.i(TAG, "splash onAdDismissed");
            }

            @Override
            public void onAdReward() {
                Log.i(TAG, "splash onAdReward");
            }
        });
        // Activity the splash hands over to when it is done
        ECSplashMgr.getInstance().setSplashEntryClsNm(AppActivity.class.getName());
        Log.i("smil", "splash - onCreate " + AppActivity.class.getName());
        // Called last, after the listener and entry class are set, so both are in place before the
        // ad is requested.
        showSplash();
    }

    /**
     * Uses the shared splash ad ID from AdConstant.
     */
    private void showSplash() {
        ECSplashMgr.getInstance().showSplash(AdConstant.SPLASH_ID);
    }
}
