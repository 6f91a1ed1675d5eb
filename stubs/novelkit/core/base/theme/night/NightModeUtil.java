package novelkit.core.base.theme.night;

import novel.sdk.core.theme.mode.NightModeHelper;

/**
 * Stand-in for the novel kit's night mode check; the mode is the novel SDK's one.
 */
public final class NightModeUtil {
    public static boolean isNightMode() {
        return NightModeHelper.isNightMode();
    }
}
