package com.tt.miniapp.view.webcore;

import android.content.Context;
import android.webkit.WebView;

/** Stand-in for the mini-app runtime's web view that nests in its pages: a plain WebView. */
public class NestWebView extends WebView {

    public NestWebView(Context context) {
        super(context);
    }
}
