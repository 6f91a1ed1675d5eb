package com.bytedance.pangolin.empower;

import android.content.Context;
import android.util.Log;

import com.bytedance.pangolin.empower.appbrand.user.UserInfo;

/**
 * Stand-in for Pangrowth's mini-game entry. The mini-game runtime can't run here, so no schema
 * opens. The user profile the app hands over is kept for them.
 */
public class EPManager {
    private static UserInfo userInfo;

    public static void setUserInfo(UserInfo info) {
        userInfo = info;
    }

    /** Returns whether the mini-game opened: never here. */
    public static boolean openFromSchema(Context context, String schema) {
        Log.i("EPManager", "mini-game runtime not available: " + schema);
        return false;
    }
}
