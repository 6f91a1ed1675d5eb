package com.to.external;

import android.app.Activity;
import android.util.Log;

import sdk.app.wallpaper.WallPaperListener;

/**
 * Stand-in for the to-SDK's external-ad manager (live wallpaper and keep-alive foreground
 * service). Neither can run here: no service is started.
 */
public class ExternalAdManager {
    private static final ExternalAdManager INSTANCE = new ExternalAdManager();

    public static ExternalAdManager getInstance() {
        return INSTANCE;
    }

    /**
     * Whether a live wallpaper is pending (its listener then tells its start and end): never here.
     */
    public boolean initLiveWallPaperServiceByNetImg(Activity activity, WallPaperListener listener) {
        Log.i("ExternalAdManager", "live wallpaper not available");
        return false;
    }

    public void initForegroundServiceKeepLive() {
        Log.i("ExternalAdManager", "keep-alive service not available");
    }
}
