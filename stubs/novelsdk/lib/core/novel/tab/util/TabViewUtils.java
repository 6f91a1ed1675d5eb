package novelsdk.lib.core.novel.tab.util;

import android.view.View;
import android.view.ViewGroup;

import novel.sdk.core.runtime.browser.webview.adapter.SailorWebViewAdapter;

/**
 * Stand-in for the novel SDK's tab view helper: takes a tab's views out of their parents so an
 * unselected tab holds no window views.
 */
public final class TabViewUtils {
    public static void detachWebView(SailorWebViewAdapter wrapper) {
        if (wrapper != null) {
            detachView(wrapper.getContainerView());
        }
    }

    public static void detachView(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
