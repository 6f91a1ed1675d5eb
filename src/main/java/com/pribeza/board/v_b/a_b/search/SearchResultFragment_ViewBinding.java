/*
 * Binds `SearchResultFragment`'s WebView from the inflated layout and clears it again on unbind.
 * Construction throws when the `web_view` id is missing or is not a `WebViewCompat`. `unbind` may
 * run only once, since a second call finds `target` null and throws.
 */
package com.pribeza.board.v_b.a_b.search;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribeza.board.v_b.widget.WebViewCompat;

import tp.ican.board.R;

public class SearchResultFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind so it can null the bound field; null afterwards marks the binding as
     * cleared.
     */
    public SearchResultFragment target;

    @UiThread
    public SearchResultFragment_ViewBinding(SearchResultFragment target, View source) {
        this.target = target;

        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebViewCompat.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchResultFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
    }
}
