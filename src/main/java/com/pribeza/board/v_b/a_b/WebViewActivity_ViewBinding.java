/*
 * Binds WebViewActivity's header and WebView from its layout into the activity's fields, and sets
 * them to null in unbind. A layout missing tool_bar or web_view, or holding a view of another type
 * under either id, makes the constructor throw.
 */
package com.pribeza.board.v_b.a_b;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribeza.board.v_b.widget.CommonHeaderView;

import tp.ican.board.R;

public class WebViewActivity_ViewBinding implements Unbinder {
    public WebViewActivity target;

    @UiThread
    public WebViewActivity_ViewBinding(WebViewActivity webViewActivity, View view) {
        this.target = webViewActivity;
        webViewActivity.mHeaderView = Utils.findRequiredViewAsType(view, R.id.tool_bar, "field 'mHeaderView'", CommonHeaderView.class);
        webViewActivity.mWebView = Utils.findRequiredViewAsType(view, R.id.web_view, "field 'mWebView'", WebView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        WebViewActivity webViewActivity = this.target;
        if (webViewActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, and that is what makes a repeated unbind throw above.
        this.target = null;
        webViewActivity.mHeaderView = null;
        webViewActivity.mWebView = null;
    }
}
