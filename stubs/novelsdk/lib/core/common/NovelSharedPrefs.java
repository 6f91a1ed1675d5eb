package novelsdk.lib.core.common;

import android.content.Context;

import core.common.base.utils.AppUtils;

/**
 * Stand-in for the novel SDK's shared preferences: values kept per scope (here, a page url).
 */
public final class NovelSharedPrefs {
    public static final String NAME = "novel_sdk_prefs";

    public static String getString(String key, String defValue, String scope) {
        Context context = AppUtils.getAppContext();
        if (context == null) {
            return defValue;
        }
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(scope + "#" + key, defValue);
    }

    public static void putString(String key, String value, String scope) {
        Context context = AppUtils.getAppContext();
        if (context != null) {
            context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(scope + "#" + key, value).apply();
        }
    }
}
