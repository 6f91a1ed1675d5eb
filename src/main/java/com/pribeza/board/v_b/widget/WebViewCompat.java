/*
 * A WebView subclass whose three constructors only pass their arguments to the matching WebView
 * constructors, adding no behaviour of its own.
 */
package com.pribeza.board.v_b.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class WebViewCompat extends WebView {
    public WebViewCompat(Context context) {
        super(context);
    }

    public WebViewCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WebViewCompat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
