package shared.core.module.adapter.browser;

import android.app.Activity;

/**
 * Stand-in for the novel SDK adapter's view of the activity hosting a browser page.
 */
public interface ActivityHost {
    Activity getHostActivity();

    void closeWindow();

    boolean isFullScreenMode();

    boolean isNightMode();

    boolean isLightStatusBar();

    boolean isEnableSlide();
}
