package com.baidu.browser.sailor;

import android.content.Context;
import android.webkit.WebView;

/**
 * Stand-in for the Baidu Sailor browser kernel's web view: Android's WebView.
 */
public class BdSailorWebView extends WebView {
    public BdSailorWebView(Context context) {
        super(context);
    }
}
