package com.baidu.searchbox.noveladapter.browser;

import android.content.Context;
import android.webkit.WebView;

/** Stand-in for the light browser's web view holder: the system WebView with scripts on. */
public class NovelLightBrowserWebViewWarpper {
    public final WebView webView;

    public NovelLightBrowserWebViewWarpper(Context context) {
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
    }

    public WebView getWebView() {
        return webView;
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    public void destroy() {
        webView.destroy();
    }
}
