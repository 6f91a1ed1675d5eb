package novel.sdk.core.runtime.browser.webview.adapter;

import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;

import com.baidu.browser.sailor.BdSailorWebView;

/**
 * Stand-in for the Sailor web view wrapper the novel pages and their clients receive (the tabs
 * name it SailorBasedWarpper): the system WebView and the calls made on the page.
 */
public class SailorWebViewAdapter {
    public final BdSailorWebView webView;
    public final SettingsWarpper settingsWarpper;

    public SailorWebViewAdapter(BdSailorWebView webView) {
        this.webView = webView;
        webView.getSettings().setJavaScriptEnabled(true);
        settingsWarpper = new SettingsWarpper(webView.getSettings());
    }

    public View getContainerView() {
        return webView;
    }

    public SettingsWarpper getSettingsWarpper() {
        return settingsWarpper;
    }

    public String getUrl() {
        return webView.getUrl();
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    public void stopLoading() {
        webView.stopLoading();
    }

    public void addJavascriptInterface(Object object, String name) {
        webView.addJavascriptInterface(object, name);
    }

    public void evaluateJavascript(String script, ValueCallback<String> callback) {
        webView.evaluateJavascript(script, callback);
    }

    public void setOnLongClickListener(View.OnLongClickListener listener) {
        webView.setOnLongClickListener(listener);
    }

    public boolean postDelayed(Runnable action, long delayMillis) {
        return webView.postDelayed(action, delayMillis);
    }

    public static class SettingsWarpper {
        public final WebSettings settings;

        public SettingsWarpper(WebSettings settings) {
            this.settings = settings;
        }
    }
}
