package novel.sdk.core.runtime.browser.webview.adapter;

import android.webkit.WebView;

/** Stand-in for the Sailor web view wrapper the novel pages' clients receive: the system WebView. */
public class SailorWebViewAdapter {
    public final WebView webView;

    public SailorWebViewAdapter(WebView webView) {
        this.webView = webView;
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }
}
