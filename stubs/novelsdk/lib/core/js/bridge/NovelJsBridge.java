package novelsdk.lib.core.js.bridge;

import android.content.Context;
import android.webkit.JavascriptInterface;

import novel.sdk.core.runtime.browser.webview.adapter.SailorWebViewAdapter;

/**
 * Stand-in for the novel SDK's JavaScript bridge on a web tab: the page registers the names of its
 * show and visibility callbacks, which the tab then calls.
 */
public class NovelJsBridge {
    public final Context context;
    public SailorWebViewAdapter webViewWarpper;
    public String tabKey;
    public String showCallbackName;
    public String visibilityCallbackName;
    public ShowListener showListener;
    public boolean paused;

    public NovelJsBridge(Context context, SailorWebViewAdapter webViewWarpper) {
        this.context = context;
        this.webViewWarpper = webViewWarpper;
    }

    public SailorWebViewAdapter getWebViewWarpper() {
        return webViewWarpper;
    }

    public void setWebViewWarpper(SailorWebViewAdapter webViewWarpper) {
        this.webViewWarpper = webViewWarpper;
    }

    public void setTabKey(String tabKey) {
        this.tabKey = tabKey;
        paused = false;
    }

    public void onPause() {
        paused = true;
    }

    public void setShowListener(ShowListener listener) {
        showListener = listener;
    }

    public String getShowCallbackName() {
        return showCallbackName;
    }

    public String getVisibilityCallbackName() {
        return visibilityCallbackName;
    }

    @JavascriptInterface
    public void registerShowCallback(String name) {
        showCallbackName = name;
    }

    @JavascriptInterface
    public void registerVisibilityCallback(String name) {
        visibilityCallbackName = name;
    }

    @JavascriptInterface
    public String getTabKey() {
        return tabKey;
    }

    /** Set while the page has not registered its show callback yet. */
    public interface ShowListener {
    }
}
