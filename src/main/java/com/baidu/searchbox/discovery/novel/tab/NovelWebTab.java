/*
 * Shows a novel-section web page inside a tab and keeps that page in step with the tab's
 * lifecycle. onCreateView builds the light browser view, the error and retry view, the JavaScript
 * bridge and the web view settings. It must run first, because loadPage, callJsFunction and the
 * selection hooks all skip their work while the wrapper and views are null. Selecting the tab
 * re-adds the views, refreshes the bridge and tells the page it is visible. Unselecting or pausing
 * detaches the views and pauses the bridge. Destroying the tab removes it from the shared
 * NovelTabManager list.
 */
package com.baidu.searchbox.discovery.novel.tab;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;

import com.baidu.browser.sailor.BdSailorWebView;
import com.baidu.browser.sailor.util.BdZeusUtil;
import com.baidu.searchbox.noveladapter.browser.NovelLightBrowserView;
import com.baidu.searchbox.noveladapter.browser.NovelLightBrowserWebViewWarpper;
import com.baidu.searchbox.noveladapter.browser.NovelNetworkErrorView;
import com.baidu.searchbox.noveladapter.browser.webcore.NovelBdSailorWebViewClient;
import com.example.novelaarmerge.R;

import java.util.List;

import org.json.JSONObject;

import novelsdk.lib.core.browser.app.AppUtils;
import novelsdk.lib.core.browser.provider.UrlProvider;
import novelsdk.lib.core.browser.webcore.sailor.SailorInitializer;
import novel.sdk.core.runtime.browser.webview.adapter.SailorWebViewAdapter;
import novelsdk.lib.core.common.NovelSharedPrefs;
import common.net.NetworkUtils;
import novelsdk.lib.core.js.bridge.NovelJsBridge;
import app.log.NovelLog;
import novelsdk.lib.core.novel.tab.manager.NovelTabManager;
import novelsdk.lib.core.novel.tab.manager.RetryClickListener;
import novelsdk.lib.core.novel.tab.util.TabViewUtils;
import novel.common.ui.theme.resource.ResourceUtil;
import novel.sdk.core.theme.mode.NightModeHelper;
import novelsdk.lib.core.ui.style.UiStyleConfig;

/**
 * Subclasses supply two URLs: getInitialUrl gives the page that loadPage opens, and getUrl gives
 * the fallback key for the bridge.
 */
public abstract class NovelWebTab extends NovelTab {
    public Context context;
    /**
     * Bridge key, set at most once, either in onCreateView or in initBridge; a value that is
     * already set is never replaced.
     */
    public String tabKey;
    public NovelJsBridge jsBridge;
    /**
     * Copy of getInitialUrl taken in onCreateView; if it is empty, loadPage shows the loading
     * state but loads nothing.
     */
    public String url;
    public NovelLightBrowserWebViewWarpper webViewWrapper;
    public NovelLightBrowserView browserView;
    /**
     * State view container taken from the browser view; it is detached and re-added together with
     * the web view.
     */
    public View stateView;
    /**
     * Reports the live web view's current URL, or null when the wrapper has no adapter.
     */
    public UrlProvider pageUrlProvider;

    public NovelWebTab(Context context) {
        super(context);
    }

    public abstract String getInitialUrl();

    public abstract String getUrl();

    @Override // com.baidu.searchbox.discovery.novel.tab.NovelTab
    public void onVisibilityChanged(boolean isVisibleToUser) {
        super.onVisibilityChanged(isVisibleToUser);
        if (this.webViewWrapper != null && this.webViewWrapper.getWebViewWarpper() != null) {
            SailorWebViewAdapter sailorBasedWarpper = this.webViewWrapper.getWebViewWarpper();
            int bgColor = ResourceUtil.getColor(R.color.GC9);
            BdSailorWebView sailorWebView = sailorBasedWarpper.webView;
            if (sailorWebView != null) {
                sailorWebView.setBackgroundColor(bgColor);
            }
        }
    }

    @Override // com.baidu.searchbox.discovery.novel.tab.NovelTab
    @SuppressLint({"ClickableViewAccessibility"})
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.context = getContext();
        // Sailor is initialized before the browser view is created, since everything below works
        // with the Sailor-backed web view.
        SailorInitializer.init(this.context);
        this.url = getInitialUrl();
        this.browserView = new NovelLightBrowserView(this.context, 2);
        this.webViewWrapper = this.browserView.getLightBrowserWebViewWarpper();
        this.stateView = this.browserView.getStateViewContainer();
        if (this.webViewWrapper.getWebViewWarpper().webView != null) {
            this.webViewWrapper.getWebViewWarpper().webView.setVerticalScrollBarEnabled(false);
        }
        // Only in night mode does the inner web view get the GC9 background here; the outer
        // browser view gets it below in every mode.
        if (NightModeHelper.isNightMode()) {
            SailorWebViewAdapter sailorBasedWarpper = this.webViewWrapper.getWebViewWarpper();
            int bgColor = ResourceUtil.getColor(R.color.GC9);
            BdSailorWebView sailorWebView = sailorBasedWarpper.webView;
            if (sailorWebView != null) {
                sailorWebView.setBackgroundColor(bgColor);
            }
        }
        NovelLightBrowserView lightBrowserView = this.browserView;
        NovelNetworkErrorView errorView = new NovelNetworkErrorView(getContext());
        // The error view uses style 2 under the new UI style and 0 otherwise, and its retry button
        // goes through a RetryClickListener bound to this tab.
        errorView.setStyle(!UiStyleConfig.isNewStyle() ? 0 : 2);
        errorView.setTextButtonClickListener(new RetryClickListener(this));
        lightBrowserView.setErrorView(errorView);
        this.browserView.setBackgroundColor(ResourceUtil.getColor(R.color.GC9));
        this.browserView.setExternalWebViewClient(new NovelTabWebViewClient());
        // Reuses an existing bridge and rebinds it only if it has lost its wrapper, so a recreated
        // view keeps the same bridge object; page scripts reach it as Bdbox_android_novel.
        if (this.jsBridge == null) {
            this.jsBridge = new NovelJsBridge(getContext(), this.webViewWrapper.getWebViewWarpper());
        } else if (this.jsBridge.getWebViewWarpper() == null) {
            this.jsBridge.setWebViewWarpper(this.webViewWrapper.getWebViewWarpper());
        }
        this.webViewWrapper.getWebViewWarpper().addJavascriptInterface(this.jsBridge, "Bdbox_android_novel");
        this.pageUrlProvider = new UrlProvider() {
            @Override // novelsdk.lib.core.browser.provider.UrlProvider
            public String getUrl() {
                SailorWebViewAdapter sailorBasedWarpper = NovelWebTab.this.webViewWrapper.getWebViewWarpper();
                if (sailorBasedWarpper != null) {
                    return sailorBasedWarpper.getUrl();
                }
                return null;
            }
        };
        // Registers the wrapper and URL provider with the AppUtils singleton so it can query this
        // page's current URL.
        AppUtils.getInstance().attachWebView(this.webViewWrapper, this.pageUrlProvider, null);
        // Returning true consumes every long press; together with cancelLongPress and
        // setLongClickable(false) this keeps long-press actions off the page.
        this.webViewWrapper.getWebViewWarpper().setOnLongClickListener(new View.OnLongClickListener() {
            @Override // android.view.View.OnLongClickListener
            public boolean onLongClick(View v) {
                return true;
            }
        });
        if (this.webViewWrapper.getWebViewWarpper().webView != null) {
            this.webViewWrapper.getWebViewWarpper().webView.cancelLongPress();
        }
        if (this.webViewWrapper.getWebViewWarpper().webView != null) {
            this.webViewWrapper.getWebViewWarpper().webView.setLongClickable(false);
        }
        if (this.webViewWrapper.getWebViewWarpper().getSettingsWarpper().settings != null) {
            this.webViewWrapper.getWebViewWarpper().getSettingsWarpper().settings.setAllowFileAccess(true);
        }
        if (this.webViewWrapper.getWebViewWarpper().getSettingsWarpper().settings != null) {
            this.webViewWrapper.getWebViewWarpper().getSettingsWarpper().settings.setCacheMode(0);
        }
        SailorWebViewAdapter touchWarpper = this.webViewWrapper.getWebViewWarpper();
        // Returning false never consumes a touch, so the web view handles touches as usual.
        View.OnTouchListener touchListener = new View.OnTouchListener() {
            @Override // android.view.View.OnTouchListener
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        };
        BdSailorWebView touchView = touchWarpper.webView;
        if (touchView != null) {
            touchView.setOnTouchListener(touchListener);
        }
        if (this.tabKey == null) {
            // The bridge key comes from shared preferences under "selected", with getUrl() passed
            // in; it is read only when no key has been set yet.
            this.tabKey = NovelSharedPrefs.getString("selected", "", getUrl());
        }
        return this.browserView;
    }

    @Override // com.baidu.searchbox.discovery.novel.tab.NovelTab
    public void onDestroy() {
        super.onDestroy();
        NovelLog.d("NovelWebTab", "WebPage onDestroy, hashCode= " + hashCode());
        // The browser view is destroyed and cleared, and the web view is detached from its parent
        // before the wrapper is destroyed.
        if (this.browserView != null) {
            this.browserView.destroy();
            this.browserView = null;
        }
        if (this.webViewWrapper != null) {
            TabViewUtils.detachWebView(this.webViewWrapper.getWebViewWarpper());
            this.webViewWrapper.destroy();
        }
        // Release this tab from the shared tab manager state
        NovelTabManager tabManager = NovelTabManager.getInstance();
        tabManager.tabs.remove(this);
        // When the last tab is removed, the manager's listener and its static instance are
        // cleared, so no stale tab or listener is held after all tabs are gone.
        if (tabManager.tabs.isEmpty()) {
            tabManager.listener = null;
            NovelTabManager.sInstance = null;
        }
    }

    @Override // com.baidu.searchbox.discovery.novel.tab.NovelTab
    public void onTabSelected() {
        super.onTabSelected();
        NovelLog.d("NovelWebTab", "WebPage onTabSelected, hashCode= " + hashCode());
        // Tabs of type 2 are not passed to the manager; other tabs are selected only if the
        // manager already tracks them.
        if (getTabType() != 2) {
            List<NovelTab> tabs = NovelTabManager.getInstance().tabs;
            if (tabs != null && tabs.contains(this)) {
                NovelTabManager.getInstance().selectTab(this);
            }
        }
        // With view recycling, unselect and pause detach the web view and state view, so selection
        // re-adds them. The null-parent checks stop a second addView, which Android rejects for a
        // child that already has a parent.
        if (ResourceUtil.isViewRecycleEnabled()) {
            if (this.webViewWrapper != null && this.webViewWrapper.getWebViewWarpper().getContainerView().getParent() == null && this.browserView != null) {
                this.browserView.addView(this.webViewWrapper.getWebViewWarpper().getContainerView());
                if (AppUtils.DEBUG) {
                    Log.i("java_bing", getClass().getSimpleName() + " onTabSelected");
                }
            }
            if (this.stateView != null && this.stateView.getParent() == null && this.browserView != null) {
                this.browserView.addView(this.stateView);
            }
        }
        // The bridge is made sure of before visibility is sent, because dispatchVisibility does
        // nothing without it.
        initBridge();
        dispatchVisibility(true);
    }

    @Override // com.baidu.searchbox.discovery.novel.tab.NovelTab
    public void onLoadData() {
        loadPage();
    }

    /**
     * Stops any page still loading, then shows the loading state and loads url when the network is
     * up. Otherwise it reports load failure code 3. Nothing happens before onCreateView has built
     * the browser view.
     */
    public void loadPage() {
        if (this.webViewWrapper != null) {
            this.webViewWrapper.getWebViewWarpper().stopLoading();
        }
        if (this.browserView != null) {
            getContext();
            if (NetworkUtils.isNetworkConnected()) {
                this.browserView.showLoading();
                if (!TextUtils.isEmpty(this.url)) {
                    this.browserView.loadUrl(this.url);
                    return;
                }
                return;
            }
            this.browserView.onLoadFailure(3);
        }
    }

    @Override // com.baidu.searchbox.discovery.novel.tab.NovelTab
    public void onPause() {
        // Detaches the same views as onTabUnselected but sends no visibility message to the page.
        NovelLog.d("NovelWebTab", "WebPage onPause, hashCode= " + hashCode());
        pauseBridge();
        if (this.webViewWrapper != null) {
            TabViewUtils.detachWebView(this.webViewWrapper.getWebViewWarpper());
        }
        TabViewUtils.detachView(this.stateView);
    }

    @Override // com.baidu.searchbox.discovery.novel.tab.NovelTab
    public void onTabUnselected() {
        super.onTabUnselected();
        NovelLog.d("NovelWebTab", "WebPage onTabUnSelected, hashCode= " + hashCode());
        pauseBridge();
        if (this.webViewWrapper != null) {
            TabViewUtils.detachWebView(this.webViewWrapper.getWebViewWarpper());
        }
        TabViewUtils.detachView(this.stateView);
        dispatchVisibility(false);
    }

    public void pauseBridge() {
        if (this.jsBridge != null) {
            this.jsBridge.onPause();
        }
    }

    /**
     * Posts a call built as function('param') to run after 300 ms; for example, "cb" with "show"
     * becomes javascript:cb('show');. Nothing is posted when the function name is empty or there
     * is no wrapper.
     */
    public void callJsFunction(final String function, final String param) {
        if (this.webViewWrapper != null && this.webViewWrapper.getWebViewWarpper() != null && !TextUtils.isEmpty(function)) {
            this.webViewWrapper.getWebViewWarpper().postDelayed(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    // The wrapper is checked again because the field may have changed during the
                    // 300 ms delay.
                    if (NovelWebTab.this.webViewWrapper != null && NovelWebTab.this.webViewWrapper.getWebViewWarpper() != null) {
                        String tempUrl = "javascript:" + function + "('" + param + "');";
                        // evaluateJavascript is used when the Zeus webkit is loaded or the OS is
                        // KitKat (API 19) or later; otherwise the script runs through a
                        // javascript: URL.
                        if (BdZeusUtil.isWebkitLoaded() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            NovelWebTab.this.webViewWrapper.getWebViewWarpper().evaluateJavascript(tempUrl, (ValueCallback) null);
                        } else {
                            NovelWebTab.this.webViewWrapper.loadUrl(tempUrl);
                        }
                    }
                }
            }, 300L);
        }
    }

    /**
     * Calls the page's registered show callback with "show" when one exists; otherwise it sets a
     * ShowListener on the bridge instead.
     */
    public void notifyShow() {
        if (this.jsBridge == null) {
            return;
        }
        String func = this.jsBridge.getShowCallbackName();
        if (!TextUtils.isEmpty(func)) {
            callJsFunction(func, "show");
        } else {
            this.jsBridge.setShowListener(new NovelJsBridge.ShowListener() {
            });
        }
    }

    /**
     * Sends the visibility as JSON to the page's registered callback. For example, a callback
     * "vis" with true loads javascript:vis({"visible":true}). Nothing is sent when no callback
     * name is registered.
     */
    public final void dispatchVisibility(boolean isVisibleToUser) {
        if (this.jsBridge != null && !TextUtils.isEmpty(this.jsBridge.getVisibilityCallbackName()) && this.webViewWrapper != null) {
            try {
                JSONObject json = new JSONObject();
                json.put("visible", isVisibleToUser);
                this.webViewWrapper.loadUrl("javascript:" + this.jsBridge.getVisibilityCallbackName() + "(" + json.toString() + ")");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Creates the bridge if needed, with a null wrapper when no view exists yet. It falls back to
     * getUrl() for the key and pushes the key to the bridge on every call.
     */
    public void initBridge() {
        if (this.jsBridge == null) {
            this.jsBridge = new NovelJsBridge(getContext(), this.webViewWrapper != null ? this.webViewWrapper.getWebViewWarpper() : null);
        }
        if (this.tabKey == null) {
            this.tabKey = getUrl();
        }
        this.jsBridge.setTabKey(this.tabKey);
    }

    /**
     * Web view client that keeps navigation inside the tab and reports finished pages to the tab
     * manager.
     */
    public class NovelTabWebViewClient extends NovelBdSailorWebViewClient {
        public NovelTabWebViewClient() {
        }

        @Override // com.baidu.searchbox.noveladapter.browser.webcore.NovelBdSailorWebViewClient
        public boolean shouldOverrideUrlLoadingWarpper(SailorWebViewAdapter view, String url) {
            // Every navigation is loaded in the same web view, and returning true stops the
            // default handling.
            view.loadUrl(url);
            return true;
        }

        @Override // com.baidu.searchbox.noveladapter.browser.webcore.NovelBdSailorWebViewClient
        public void onPageFinishedWarpper(SailorWebViewAdapter sailorBasedWarpper, String url) {
            super.onPageFinishedWarpper(sailorBasedWarpper, url);
            // Lets the shared tab manager know this tab's page has finished loading.
            NovelTabManager.getInstance().onPageFinished(NovelWebTab.this);
        }

        @Override // com.baidu.searchbox.noveladapter.browser.webcore.NovelBdSailorWebViewClient
        public void onReceivedErrorWarpper(SailorWebViewAdapter sailorBasedWarpper, int errorCode, String description, String failUrl) {
            // Errors are handled only by the base client; no tab-specific state changes here.
            super.onReceivedErrorWarpper(sailorBasedWarpper, errorCode, description, failUrl);
        }
    }
}
