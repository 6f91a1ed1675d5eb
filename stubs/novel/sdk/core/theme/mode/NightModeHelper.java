package novel.sdk.core.theme.mode;

import java.util.Map;
import java.util.WeakHashMap;

import lib.novel.ui.base.callback.ThemeChangeListener;

/**
 * Stand-in for the novel SDK's day/night state: one flag for all novel views, and the theme
 * listeners told when the reader switches it.
 */
public final class NightModeHelper {
    public static final Map<Object, ThemeChangeListener> LISTENERS = new WeakHashMap<>();
    private static boolean nightMode;

    public static boolean isNightMode() {
        return nightMode;
    }

    public static void setNightMode(boolean night) {
        nightMode = night;
        for (ThemeChangeListener listener : LISTENERS.values().toArray(new ThemeChangeListener[0])) {
            listener.onThemeChanged(night);
        }
    }
}
