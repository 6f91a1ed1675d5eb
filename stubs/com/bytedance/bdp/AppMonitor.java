package com.bytedance.bdp;

import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.entity.AppInfoEntity;

import org.json.JSONObject;

/**
 * Stand-in for the mini-app runtime's monitor; the monitoring service is not to be had, so an event is written
 * to the log with the id of the app it concerns.
 */
public final class AppMonitor {

    public static void monitor(AppInfoEntity appInfo, String event, int status, JSONObject data) {
        AppBrandLogger.e("AppMonitor", event, status, appInfo == null ? null : appInfo.뤠, data);
    }
}
