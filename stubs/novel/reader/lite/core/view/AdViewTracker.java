package novel.reader.lite.core.view;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the lite reader's ad exposure tracker: which ad page is on screen, and its view. */
public class AdViewTracker {
    private static final AdViewTracker INSTANCE = new AdViewTracker();
    public final Map<String, View> visibleAds = new HashMap<>();

    public static AdViewTracker getInstance() {
        return INSTANCE;
    }

    public void onAdVisibilityChanged(String pageId, View view, boolean visible) {
        if (visible) {
            visibleAds.put(pageId, view);
        } else {
            visibleAds.remove(pageId);
        }
    }
}
