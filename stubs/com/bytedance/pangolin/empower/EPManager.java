package com.bytedance.pangolin.empower;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Pangrowth's mini-game entry. The mini-game runtime can't run here, so no schema
 * opens.
 */
public class EPManager {
    /** Returns whether the mini-game opened: never here. */
    public static boolean openFromSchema(Context context, String schema) {
        Log.i("EPManager", "mini-game runtime not available: " + schema);
        return false;
    }
}
