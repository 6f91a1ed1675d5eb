package support.core.view.config;

import android.view.ViewConfiguration;

/** Stand-in for the novel SDK's view configuration helper: the paging touch slop of the device. */
public final class ViewConfigHelper {
    public static int getTouchSlop(ViewConfiguration configuration) {
        return configuration.getScaledPagingTouchSlop();
    }
}
