package com.baidu.searchbox.lightbrowser.view;

import android.content.Context;
import android.webkit.WebView;
import android.widget.FrameLayout;

/**
 * Stand-in for the Baidu light browser view: a frame around one Android WebView.
 */
public class LightBrowserView extends FrameLayout {
    public final BrowserWebView webView;

    public LightBrowserView(Context context) {
        super(context);
        webView = new BrowserWebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public BrowserWebView getLightBrowserWebView() {
        return webView;
    }

    /** Permission answers reach the page through a reload, which asks again. */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        webView.reload();
    }

    public static class BrowserWebView extends WebView {
        public BrowserWebView(Context context) {
            super(context);
        }

        public WebView getWebView() {
            return this;
        }
    }
}
