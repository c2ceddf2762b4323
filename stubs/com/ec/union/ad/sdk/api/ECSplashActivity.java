package com.ec.union.ad.sdk.api;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for the ad SDK's splash activity: it tells ECSplashMgr which activity shows the splash.
 */
public class ECSplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("ECSplashActivity", "onCreate");
        ECSplashMgr.getInstance().activity = this;
    }
}
