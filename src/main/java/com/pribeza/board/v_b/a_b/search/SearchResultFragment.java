/*
 * Hosts a search result page in a WebView. `initView` configures the WebView's settings and
 * client, then loads any URL that `loadUrl` stored before the view existed. `loadUrl` records each
 * non-empty URL and loads it at once when the bound WebView is present, so a URL is shown whether
 * it is set before or after view creation. Link navigation is routed through `openUrl`, which
 * keeps http and https links inside the WebView and hands other schemes to an external activity.
 * `goBack` lets the host step back through page history before handling Back itself.
 */
package com.pribeza.board.v_b.a_b.search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.pribeza.board.v_b.widget.WebViewCompat;

import tp.ican.board.R;

import com.lib.common.base.BaseFragment;
import app.common.core.event.EventBusUtil;
import app.common.core.event.EventMessage;
import tracker.aop.view.click.ClickTracker;

public class SearchResultFragment extends BaseFragment {
    /**
     * Filled in by the view binding; it is null until binding has run, which is why `loadUrl` and
     * `goBack` check it.
     */
    @BindView(R.id.web_view)
    public WebViewCompat mWebView;

    /**
     * Last non-empty URL passed to `loadUrl`; `initView` replays it so a URL set before the view
     * exists is not lost.
     */
    public String url;

    public void loadUrl(String url) {
        // Empty or null input is ignored entirely, and any earlier stored URL stays in place.
        if (!TextUtils.isEmpty(url)) {
            this.url = url;
            if (mWebView != null) {
                mWebView.loadUrl(url);
            }
        }
    }

    /**
     * Returns true when it consumed the back action by stepping back in WebView history. It
     * returns false when there is no view or no history, so the caller should handle Back itself.
     */
    public boolean goBack() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    @SuppressLint("JavascriptInterface")
    @Override
    public void initView(View view) {
        super.initView(view);

        WebSettings settings = mWebView.getSettings();

        // Exposes this fragment to page scripts under the name `javatojs`; like the settings
        // below, it applies to pages loaded after this point.
        mWebView.addJavascriptInterface(this, "javatojs");
        //开启js功能
        settings.setJavaScriptEnabled(true);
        //允许js脚本打开新窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setBlockNetworkImage(false);
        //启用H5本地缓存
        settings.setDomStorageEnabled(true);
        //禁用AppCache
        settings.setAppCacheEnabled(false);
        //启用数据库
        settings.setDatabaseEnabled(true);
        // 如果页面中有视频类的内容，这个内容宽度有可能超过屏幕宽，针对这部分内容进行缩放处理
        settings.setUseWideViewPort(true);
        //缩放至屏幕大小
        settings.setLoadWithOverviewMode(true);
        // `LOAD_DEFAULT` uses cached content while it is valid and otherwise fetches from the
        // network.
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //设置H5本地缓存大小
        settings.setAppCacheMaxSize(1024 * 1024);
        //设置H5存储的路径
        settings.setDatabasePath(getContext().getDir("cache", Context.MODE_PRIVATE).getPath());
        //不支持缩放
        settings.setSupportZoom(false);
        //禁止内置缩放控件
        settings.setBuiltInZoomControls(false);
        //不显示缩放控件
        settings.setDisplayZoomControls(false);
        //支持多窗口
        settings.setSupportMultipleWindows(true);
        //不保存密码
        settings.setSavePassword(false);
        // Mixed content mode exists only from Lollipop on; with `NEVER_ALLOW`, an https page may
        // not load http sub-resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        mWebView.setWebViewClient(new WebViewClient() {
            // Set on the first `onPageFinished`, so the event below is posted once for this client
            // rather than after every page that finishes.
            public boolean loaded = false;

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Below N the platform calls this string overload, so it routes through `openUrl`.
                // From N on, the request overload below does the routing and this one just defers
                // to the default.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    return openUrl(view, url);
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Requests without a usable URL fall back to default handling instead of reaching
                // `openUrl`.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP || request == null || request.getUrl() == null) {
                    return super.shouldOverrideUrlLoading(view, request);
                } else {
                    return openUrl(view, request.getUrl().toString());
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap facIcon) {
                // `ClickTracker` is told about the page start before the default handling runs;
                // the icon bitmap is passed through unchanged.
                ClickTracker.trackWebView(this, view, url, facIcon);
                super.onPageStarted(view, url, facIcon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                ClickTracker.trackWebView(this, view, url);
                super.onPageFinished(view, url);
                if (!loaded) {
                    loaded = true;
                    // Posts an `EventMessage` built from 6 and 2 on the event bus, only after the
                    // first finished page.
                    EventBusUtil.post(new EventMessage(6, 2));
                }
            }
        });
        // Replays a URL stored before the view existed; if none was stored, `url` is null and
        // `loadUrl` does nothing.
        loadUrl(url);
    }

    /**
     * Returns true for every non-null URL, telling the WebView the navigation was handled here,
     * either externally or by loading it manually. A null URL returns false and is left to the
     * WebView.
     */
    public final boolean openUrl(WebView view, String url) {
        if (url == null) {
            return false;
        }

        if (!(url.startsWith("http://") || url.startsWith("https://"))) {
            try {
                Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // The `BROWSABLE` category, plus cleared component and selector, limits the intent
                // to activities that accept browsable links, with no explicit target taken from
                // the URL.
                in.addCategory(Intent.CATEGORY_BROWSABLE);
                in.setComponent(null);
                in.setSelector(null);
                startActivity(in);
            } catch (Exception e) {
                // If no activity can handle the link, or starting it throws, the WebView tries to
                // load the URL itself.
                view.loadUrl(url);
            }
        } else {
            view.loadUrl(url);
        }
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_result;
    }
}
