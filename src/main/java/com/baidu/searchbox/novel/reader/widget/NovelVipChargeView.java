/*
 * A card that hosts an embedded light browser for a VIP charge page, with a close button, and
 * reacts to the float guide activity's lifecycle callbacks. The constructor inflates the layout
 * and then builds the browser with error and loading views, a web client and a JavaScript bridge.
 * Sizing and visibility are deferred to the first pre-draw pass. loadUrl drives navigation. onShow
 * calls back into the page with a JavaScript function whose name is stored in default
 * SharedPreferences. onExit can show a toast and post a close task.
 */
package com.baidu.searchbox.novel.reader.widget;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.ValueCallback;
import android.widget.ImageView;

import app.common.ui.widget.toast.impl.UniversalToast;

import com.baidu.browser.sailor.util.BdZeusUtil;
import com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivity;
import com.baidu.searchbox.novel.common.ui.bdview.loadingview.LoadingView;
import com.baidu.searchbox.novel.common.ui.cardview.RelativeCardView;
import com.baidu.searchbox.noveladapter.browser.NovelLightBrowserView;
import com.baidu.searchbox.noveladapter.browser.NovelLightBrowserWebViewWarpper;
import com.baidu.searchbox.noveladapter.browser.NovelNetworkErrorView;
import com.baidu.searchbox.noveladapter.browser.webcore.NovelBdSailorWebViewClient;
import com.example.novelaarmerge.R;

import tracker.aop.view.click.ClickTracker;
import novel.sdk.core.business.charge.listener.VipChargeRetryClickListener;
import novel.tts.pay.handlers.MainThreadPoster;
import novel.sdk.core.business.task.VipChargeCloseTask;
import sdk.core.common.util.DisplayUtils;
import novel.sdk.core.common.resource.NovelResourceUtils;
import novel.sdk.core.js.bridge.NovelJavaScriptInterface;
import common.net.NetworkUtils;
import novel.sdk.core.runtime.browser.webview.adapter.SailorWebViewAdapter;
import app.runtime.NovelRuntime;

public class NovelVipChargeView extends RelativeCardView implements NovelFloatGuideActivity.OnFloatViewStateListener {

    public ImageView closeView;
    public NovelLightBrowserView browserView;
    public NovelLightBrowserWebViewWarpper webViewWrapper;
    /**
     * Recorded on every loadUrl, even when no browser exists; nothing in this class reads it back.
     */
    public String currentUrl;
    /**
     * Defaults to false. Only when it is set true through the setter does onExit show the toast
     * and post the close task.
     */
    public boolean needShowCloseToast;
    
    public NovelVipChargeView(Context context) {
        this(context, null);
    }

    public NovelVipChargeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NovelVipChargeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the inflated children become children of this card. initViews
        // must run afterwards so findViewById can find them.
        inflater.inflate(R.layout.novel_vip_charge_layout, this, true);
        initViews();
    }

    public final void initViews() {
        closeView = (ImageView) findViewById(R.id.vip_charge_close);
        Drawable closeIcon = NovelResourceUtils.getDrawable(R.drawable.novel_vip_charge_close);
        // closeView is not null-checked, so the layout must contain vip_charge_close or this line
        // throws.
        closeView.setImageDrawable(closeIcon);

        final ViewGroup contentContainer = (ViewGroup) findViewById(R.id.vip_charge_content);
        browserView = new NovelLightBrowserView(getContext(), 2);
        webViewWrapper = browserView.getLightBrowserWebViewWarpper();
        NovelLightBrowserView browser = browserView;
        NovelNetworkErrorView errorView = new NovelNetworkErrorView(getContext());
        // The error type is chosen once at construction: 0 when the network is disconnected, 2
        // otherwise. It does not update if connectivity changes later.
        errorView.setErrorType(!NetworkUtils.isNetworkConnected() ? 0 : 2);
        errorView.setTextButtonClickListener(new VipChargeRetryClickListener(this));
        browser.setErrorView(errorView);
        browserView.setLoadingView(createLoadingView());
        NovelWebViewClient webViewClient = new NovelWebViewClient();
        browserView.setExternalWebViewClient(webViewClient);
        // Scripts in the loaded page reach NovelJavaScriptInterface through the global name
        // "Bdbox_android_novel".
        webViewWrapper.getWebView().addJavascriptInterface(
                new NovelJavaScriptInterface(getContext(), webViewWrapper.getWebView()), "Bdbox_android_novel");
        // The browser is added only after its error view, loading view, client and bridge are set.
        contentContainer.addView(browserView);

        ViewTreeObserver observer = getViewTreeObserver();
        // The listener runs on the first pre-draw pass only. Removing itself first stops the
        // setLayoutParams below from re-triggering sizing on every frame.
        observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                NovelVipChargeView.this.getViewTreeObserver().removeOnPreDrawListener(this);
                closeView.setVisibility(View.VISIBLE);
                contentContainer.setVisibility(View.VISIBLE);
                // Height follows the measured width, plus room for the close button
                ViewGroup.LayoutParams params = NovelVipChargeView.this.getLayoutParams();
                NovelRuntime.getAppContext();
                int padding = DisplayUtils.dp2px(18F);
                // For example, a width of 1000 px with 18 dp at density 3 (54 px) gives
                // (int)(1070.0) + 54 = 1124 px. getLayoutParams must be non-null, which holds once
                // the view is attached to a parent.
                params.height = (int) (NovelVipChargeView.this.getWidth() * 1.07F) + padding;
                NovelVipChargeView.this.setLayoutParams(params);
                // Returning true lets the current frame draw; the new height takes effect on the
                // next layout.
                return true;
            }
        });
    }

    public void setNeedShowCloseToast(boolean needShowCloseToast) {
        this.needShowCloseToast = needShowCloseToast;
    }

    public void setOnCloseListener(final View.OnClickListener listener) {
        // A null listener leaves any earlier click handler in place. Each click is reported to
        // ClickTracker before it is forwarded.
        if (closeView != null && listener != null) {
            closeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.trackClick(v);
                    listener.onClick(v);
                }
            });
        }
    }

    public final View createLoadingView() {
        LoadingView loadingView = new LoadingView(getContext());
        loadingView.setMsg(R.string.novel_loading);
        return loadingView;
    }

    @Override
    public void onExit(Activity activity) {
        // With the flag unset, exiting the float view does nothing here.
        if (needShowCloseToast) {
            Context ctx = NovelRuntime.getAppContext();
            UniversalToast toast = UniversalToast.makeText(ctx, R.string.novel_download_list_toast_uncheck);
            toast.show(false);
            // The close task is posted to the main thread rather than run inline inside the exit
            // callback.
            MainThreadPoster.post(new VipChargeCloseTask());
        }
    }

    @Override
    public void onEnter(Activity activity) {
    }

    public void loadUrl(String url) {
        currentUrl = url;
        // With no browser, the URL is still remembered but nothing loads.
        if (browserView != null) {
            browserView.loadUrl(url);
        }
    }

    @Override
    public void onShow(final Activity ac) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ac);
        // An empty default means that when no callback name is stored, no script is run.
        final String callbackName = prefs.getString("key_vip_callback_name", "");
        if (webViewWrapper != null) {
            // The call runs 300 ms later on the web view's handler. webViewWrapper is re-checked
            // when the task runs rather than when it is scheduled.
            webViewWrapper.getWebView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (webViewWrapper == null) {
                        return;
                    }
                    // For example, a stored name of "onShow" yields "javascript:onShow();".
                    String javaScript = TextUtils.isEmpty(callbackName) ? "" : "javascript:" + callbackName + "();";
                    // evaluateJavascript is used when the Zeus kernel is loaded or the API level
                    // is at least KITKAT (19); otherwise the script is sent as a javascript: URL
                    // through loadUrl. The result callback is null, so any return value is
                    // discarded.
                    if (BdZeusUtil.isWebkitLoaded() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        if (!TextUtils.isEmpty(javaScript)) {
                            webViewWrapper.getWebView().evaluateJavascript(javaScript, (ValueCallback) null);
                        }
                    } else if (!TextUtils.isEmpty(javaScript)) {
                        webViewWrapper.loadUrl(javaScript);
                    }
                }
            }, 300L);
        }
    }

    /**
     * Every navigation the page requests is loaded back into the same web view, and true is
     * returned to mark it handled. Links therefore stay inside the card. The page start and finish
     * hooks only delegate to the superclass.
     */
    public static class NovelWebViewClient extends NovelBdSailorWebViewClient {
        @Override
        public boolean shouldOverrideUrlLoadingWarpper(SailorWebViewAdapter view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStartedWarpper(SailorWebViewAdapter adapter, String url, Bitmap favicon) {
            super.onPageStartedWarpper(adapter, url, favicon);
        }

        @Override
        public void onPageFinishedWarpper(SailorWebViewAdapter adapter, String url) {
            super.onPageFinishedWarpper(adapter, url);
        }
    }
}
