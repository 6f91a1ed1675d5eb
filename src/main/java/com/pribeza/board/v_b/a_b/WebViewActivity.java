/*
 * Shows a web page in a WebView under a header whose icon closes the screen, and can appear over
 * the lock screen. start passes the URL and title as intent extras, and initView reads them, sets
 * the title, configures the WebView and loads the URL. Link navigations go through the
 * WebViewClient into handleUrlLoading and openUrl, which keep http and https pages in this WebView
 * and hand other schemes to other apps. Page scripts can also reach the activity object under the
 * name javatojs.
 */
package com.pribeza.board.v_b.a_b;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.pribeza.board.v_b.widget.CommonHeaderView;
import com.lib.common.base.BaseActivity;

import tp.ican.board.R;

import core.page.stat.PageStatHelper;
import tracker.aop.view.click.ClickTracker;
import core.base.common.util.StatusBarUtil;

public class WebViewActivity extends BaseActivity {
    @BindView(R.id.tool_bar)
    public CommonHeaderView mHeaderView;
    @BindView(R.id.web_view)
    public WebView mWebView;

    /**
     * Static bridge used by both shouldOverrideUrlLoading overloads. It returns openUrl's result,
     * which is true for any non-null URL.
     */
    public static boolean handleUrlLoading(WebViewActivity activity, WebView view, String url) {
        return activity.openUrl(view, url);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public boolean isTranslucent() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        // Both branches let the activity show over the keyguard and turn the screen on: from API
        // 27 through activity methods, below that through window flags, which also dismiss the
        // keyguard. Both run before super.onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true);
            setTurnScreenOn(true);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        }
        super.onCreate(bundle);
    }

    /**
     * A null or empty URL starts nothing. FLAG_ACTIVITY_NEW_TASK lets callers pass a context that
     * is not an activity.
     */
    public static void start(Context context, String url, String title) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("key_url", url);
        intent.putExtra("key_title", title);
        context.startActivity(intent);
    }

    @SuppressLint({"JavascriptInterface"})
    @Override
    public void initView(@Nullable Bundle bundle) {
        super.initView(bundle);
        PageStatHelper.setup(this, 0, 0);
        PageStatHelper.attach(this);
        StatusBarUtil.fitStatusBar(this, this.mHeaderView);
        this.mHeaderView.setOnIconClickListener(new CommonHeaderView.OnIconClickListener() {
            @Override
            public void onIconClick(View v) {
                WebViewActivity.this.finish();
            }
        });
        mHeaderView.setTitle(getIntent().getStringExtra("key_title"));
        WebSettings settings = mWebView.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            mWebView.addJavascriptInterface(this, "javatojs");
        }
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setBlockNetworkImage(false);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(false);
        settings.setDatabaseEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setAppCacheMaxSize(1024 * 1024);
        // The database path is a private app directory named cache, which getDir creates if it
        // does not exist.
        settings.setDatabasePath(getDir("cache", MODE_PRIVATE).getPath());
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        settings.setSupportMultipleWindows(true);
        settings.setSavePassword(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        mWebView.setWebViewClient(new WebViewClient() {
            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // This overload handles the URL itself only below API 24. From API 24 on, the
                // request overload below does the handling.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    return handleUrlLoading(WebViewActivity.this, view, url);
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // A null request or a request without a URL falls back to the superclass
                // behaviour.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && request != null && request.getUrl() != null) {
                    return handleUrlLoading(WebViewActivity.this, view, request.getUrl().toString());
                }
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Page start and finish are reported to ClickTracker before the default handling
                // runs.
                ClickTracker.onPageFinished(this, view, url);
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                ClickTracker.onPageStarted(this, view, url, favicon);
                super.onPageStarted(view, url, favicon);
            }
        });
        // The page loads only when a URL extra is present.
        String url = getIntent().getStringExtra("key_url");
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
    }

    // Loads http(s) links in place; other schemes are handed to the system, falling back to the WebView
    public final boolean openUrl(WebView view, String url) {
        // Returning false for a null URL leaves the navigation to the WebView itself.
        if (url == null) {
            return false;
        }
        // http and https links are loaded in this same WebView; a tel: or mailto: link goes to the
        // else branch instead.
        if (url.startsWith("http://") || url.startsWith("https://")) {
            view.loadUrl(url);
        } else {
            try {
                // Other schemes become a browsable VIEW intent with its component and selector
                // cleared, so the system matches it only against apps that accept browsable links
                // of that scheme. If no app can take it, startActivity throws and the URL is
                // loaded in the WebView instead.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                    intent.setSelector(null);
                }
                startActivity(intent);
            } catch (Exception e) {
                view.loadUrl(url);
            }
        }
        // Returns true in both branches, so the WebView never carries out the original navigation
        // on its own.
        return true;
    }
}
