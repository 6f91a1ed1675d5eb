package com.to.external;

import android.util.Log;

/**
 * Stand-in for the to-SDK's external-ad manager (live wallpaper and keep-alive foreground
 * service). Neither can run here: no service is started.
 */
public class ExternalAdManager {
    private static final ExternalAdManager INSTANCE = new ExternalAdManager();

    public static ExternalAdManager getInstance() {
        return INSTANCE;
    }

    public void initForegroundServiceKeepLive() {
        Log.i("ExternalAdManager", "keep-alive service not available");
    }
}
