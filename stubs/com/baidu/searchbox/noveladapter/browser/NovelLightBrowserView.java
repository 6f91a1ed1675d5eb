package com.baidu.searchbox.noveladapter.browser;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.baidu.searchbox.noveladapter.browser.webcore.NovelBdSailorWebViewClient;

import novel.sdk.core.runtime.browser.webview.adapter.SailorWebViewAdapter;

/**
 * Stand-in for the novel SDK's light browser: the system WebView with a state layer on top that
 * shows the loading view while a page loads and the error view when it fails. Page events go to
 * the external client.
 */
public class NovelLightBrowserView extends FrameLayout {
    public final NovelLightBrowserWebViewWarpper webViewWarpper;
    public final FrameLayout stateViewContainer;
    public View loadingView;
    public View errorView;
    public NovelBdSailorWebViewClient externalClient;
    public boolean failed;

    public NovelLightBrowserView(Context context, int style) {
        super(context);
        webViewWarpper = new NovelLightBrowserWebViewWarpper(context);
        final WebView webView = webViewWarpper.getWebView();
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        stateViewContainer = new FrameLayout(context);
        addView(stateViewContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        final SailorWebViewAdapter adapter = webViewWarpper.getWebViewWarpper();
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return externalClient != null && externalClient.shouldOverrideUrlLoadingWarpper(adapter, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (externalClient != null) {
                    externalClient.onPageStartedWarpper(adapter, url, favicon);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (!failed) {
                    showState(null);
                }
                if (externalClient != null) {
                    externalClient.onPageFinishedWarpper(adapter, url);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                onLoadFailure(errorCode);
                if (externalClient != null) {
                    externalClient.onReceivedErrorWarpper(adapter, errorCode, description, failingUrl);
                }
            }
        });
    }

    public NovelLightBrowserWebViewWarpper getLightBrowserWebViewWarpper() {
        return webViewWarpper;
    }

    public View getStateViewContainer() {
        return stateViewContainer;
    }

    public void setErrorView(View errorView) {
        this.errorView = errorView;
    }

    public void setLoadingView(View loadingView) {
        this.loadingView = loadingView;
    }

    public void setExternalWebViewClient(NovelBdSailorWebViewClient client) {
        this.externalClient = client;
    }

    public void loadUrl(String url) {
        failed = false;
        showLoading();
        webViewWarpper.loadUrl(url);
    }

    public void showLoading() {
        showState(loadingView);
    }

    public void onLoadFailure(int errorCode) {
        failed = true;
        showState(errorView);
    }

    public void destroy() {
        webViewWarpper.destroy();
    }

    private void showState(View state) {
        stateViewContainer.removeAllViews();
        if (state != null) {
            if (state.getParent() != null) {
                ((FrameLayout) state.getParent()).removeView(state);
            }
            stateViewContainer.addView(state);
        }
        stateViewContainer.setVisibility(state == null ? GONE : VISIBLE);
    }
}
