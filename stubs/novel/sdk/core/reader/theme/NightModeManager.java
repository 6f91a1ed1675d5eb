package novel.sdk.core.reader.theme;

import novel.sdk.core.theme.mode.NightModeHelper;

/** Stand-in for the reader's view of the novel SDK's day/night state. */
public class NightModeManager {
    private static final NightModeManager INSTANCE = new NightModeManager();

    public static NightModeManager getInstance() {
        return INSTANCE;
    }

    public boolean isNightMode() {
        return NightModeHelper.isNightMode();
    }
}
