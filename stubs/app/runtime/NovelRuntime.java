package app.runtime;

import android.content.Context;

import novel.sdk.core.theme.mode.NightModeHelper;

/** Stand-in for the novel SDK's runtime: the application context and the day/night state. */
public final class NovelRuntime {

    public static Context getAppContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static boolean isNightMode() {
        return NightModeHelper.isNightMode();
    }
}
