package com.baidu.searchbox.noveladapter.browser;

import android.content.Context;
import com.baidu.browser.sailor.BdSailorWebView;

import novel.sdk.core.runtime.browser.webview.adapter.SailorWebViewAdapter;

/**
 * Stand-in for the light browser's web view holder: the Sailor (system) WebView with scripts on,
 * and its wrapper for the pages' clients.
 */
public class NovelLightBrowserWebViewWarpper {
    public final BdSailorWebView webView;
    public final SailorWebViewAdapter webViewWarpper;

    public NovelLightBrowserWebViewWarpper(Context context) {
        webViewWarpper = new SailorWebViewAdapter(new BdSailorWebView(context));
        webView = webViewWarpper.webView;
    }

    public SailorWebViewAdapter getWebViewWarpper() {
        return webViewWarpper;
    }

    public BdSailorWebView getWebView() {
        return webView;
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    public void destroy() {
        webView.destroy();
    }
}
