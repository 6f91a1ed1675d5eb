package com.tt.miniapphost;

import android.app.Activity;
import android.os.Bundle;

import app.brand.file.AudioActivityProxy;
import app.miniapp.runtime.ActivityProxy;

/**
 * Stand-in for the mini-app runtime's activity that shows a mini-app: while it lives it is the current
 * activity, and its proxy is the one that sets its audio stream.
 */
public class MiniappHostBase extends Activity {

    public ActivityProxy activityProxy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityProxy = new AudioActivityProxy(this);
        AppbrandContext.getInst().applicationContext = getApplicationContext();
        AppbrandContext.getInst().currentActivity = this;
    }

    @Override
    protected void onDestroy() {
        if (AppbrandContext.getInst().currentActivity == this) {
            AppbrandContext.getInst().currentActivity = null;
        }
        super.onDestroy();
    }

    public ActivityProxy getActivityProxy() {
        return activityProxy;
    }
}
