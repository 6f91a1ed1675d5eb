package com.baidu.searchbox.lightbrowser.container;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.baidu.searchbox.lightbrowser.view.LightBrowserView;
import com.baidu.searchbox.ui.BdActionBar;

import java.util.HashMap;

import shared.core.module.adapter.browser.CloseEvent;
import shared.core.module.adapter.browser.Presenter;
import shared.core.module.adapter.browser.web.view.WebResource;
import shared.core.module.container.light.BrowserPage;
import shared.core.module.container.light.lifecycle.ContainerLifecycle;

/**
 * Stand-in for the Baidu light browser container: an action bar over a {@link LightBrowserView}
 * in the host activity, loading the intent's url and reporting the WebView's events to the
 * presenter's listeners.
 */
public class BaseBrowserContainer extends BrowserPage implements ContainerLifecycle {
    public static boolean DEBUG = false;
    public static final int REQUEST_FILE_CHOOSER = 11;

    public final Presenter presenter;
    public LinearLayout root;
    public BdActionBar actionBar;
    public LightBrowserView browserView;
    public boolean active;
    public boolean closed;
    public View customView;
    public WebChromeClient.CustomViewCallback customViewCallback;
    public ValueCallback<Uri[]> fileCallback;

    public BaseBrowserContainer(Presenter presenter) {
        this.presenter = presenter;
        keyEventHandler = new KeyEventHandler() {
            @Override
            public boolean onKeyUp(int keyCode) {
                if (keyCode != KeyEvent.KEYCODE_BACK || closed) {
                    return false;
                }
                if (browserView != null && browserView.webView.canGoBack()) {
                    browserView.webView.goBack();
                    return true;
                }
                return presenter.lightBrowserHost.onBackKey();
            }
        };
    }

    private Activity activity() {
        return presenter.activityHost.getHostActivity();
    }

    @Override
    public void onCreated() {
        Activity activity = activity();
        root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        actionBar = new BdActionBar(activity);
        actionBar.setTitle(presenter.lightBrowserHost.getPageTitle());
        boolean showBar = presenter.lightBrowserHost.isActionBarVisible() && !presenter.lightBrowserHost.isHideTitle();
        actionBar.setVisibility(showBar ? View.VISIBLE : View.GONE);
        root.addView(actionBar);
        setBrowserView(new LightBrowserView(activity));
        LinearLayout toolBar = presenter.lightBrowserHost.getToolBarLayout();
        if (presenter.lightBrowserHost.isShowToolBar() && toolBar != null) {
            root.addView(toolBar);
        }
        activity.setContentView(root);
        load(activity.getIntent());
    }

    public boolean hasBrowserView() {
        return browserView != null;
    }

    public void setBrowserView(LightBrowserView view) {
        if (browserView != null && root != null) {
            root.removeView(browserView);
        }
        browserView = view;
        if (view == null) {
            return;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        if (presenter.activityHost.isNightMode()) {
            view.webView.setBackgroundColor(0xff191919);
        }
        final WebResource res = new WebResource(view.webView);
        view.webView.setWebViewClient(new WebViewClient() {
            boolean failed;

            @Override
            public void onPageStarted(WebView v, String url, Bitmap favicon) {
                failed = false;
                presenter.webListener.onPageStarted(res, url);
                presenter.webListener.onPageStartedIcon(res, url, favicon);
            }

            @Override
            public void onPageFinished(WebView v, String url) {
                presenter.webListener.onPageFinished(res, url);
                presenter.webListener.onPageLoaded(res, url, !failed);
                presenter.browserListener.onHideLoading();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView v, String url) {
                return presenter.webListener.shouldOverrideUrl(res, url);
            }

            @Override
            public void onReceivedError(WebView v, int errorCode, String description, String failingUrl) {
                failed = true;
                presenter.webListener.onReceivedError(res, errorCode, description, failingUrl);
                presenter.webListener.onError(res, errorCode);
            }

            @Override
            public void doUpdateVisitedHistory(WebView v, String url, boolean isReload) {
                presenter.webListener.onPageUpdate(res, url);
            }
        });
        view.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView v, String title) {
                presenter.webListener.onReceivedTitle(res, title);
                if (presenter.lightBrowserHost.getPageTitle() == null && actionBar != null) {
                    actionBar.setTitle(title);
                }
            }

            @Override
            public void onShowCustomView(View v, CustomViewCallback callback) {
                customView = v;
                customViewCallback = callback;
            }

            @Override
            public void onHideCustomView() {
                customView = null;
                customViewCallback = null;
            }

            @Override
            public boolean onShowFileChooser(WebView v, ValueCallback<Uri[]> callback, FileChooserParams params) {
                fileCallback = callback;
                activity().startActivityForResult(params.createIntent(), REQUEST_FILE_CHOOSER);
                return true;
            }
        });
        view.webView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int x, int y, int oldX, int oldY) {
                presenter.webListener.onScroll(res, y);
            }
        });
        view.webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return presenter.browserListener.onLongClick(v, null);
            }
        });
        if (root != null) {
            root.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        }
    }

    public void load(Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        if (data == null || browserView == null) {
            return;
        }
        String url = data.toString();
        presenter.lightBrowserHost.onLoadUrl(url);
        HashMap<String, String> headers = presenter.lightBrowserHost.getHeaders(null);
        if (headers != null) {
            browserView.webView.loadUrl(url, headers);
        } else {
            browserView.webView.loadUrl(url);
        }
    }

    @Override
    public BdActionBar getActionBar() {
        return actionBar;
    }

    @Override
    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isPlayingVideo() {
        return customView != null;
    }

    @Override
    public boolean canSlide(MotionEvent event) {
        return active && presenter.activityHost.isEnableSlide() && customView == null
                && (browserView == null || !browserView.webView.canScrollHorizontally(-1));
    }

    @Override
    public void close(CloseEvent event) {
        if (!closed) {
            closed = true;
            destroyWebView();
        }
        if (event.callback != null) {
            event.callback.onClosed();
        }
    }

    @Override
    public void onDestroy() {
        closed = true;
        destroyWebView();
    }

    private void destroyWebView() {
        if (browserView != null) {
            browserView.removeView(browserView.webView);
            browserView.webView.destroy();
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && customViewCallback != null) {
            customViewCallback.onCustomViewHidden();
            customView = null;
            customViewCallback = null;
            return true;
        }
        return false;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_FILE_CHOOSER && fileCallback != null) {
            fileCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            fileCallback = null;
        }
    }

    public void onConfigurationChanged(Configuration configuration) {
        if (browserView != null) {
            browserView.requestLayout();
        }
    }

    public void onNewIntent(Intent intent) {
        load(intent);
    }

    public void onLowMemory() {
        if (browserView != null) {
            browserView.webView.freeMemory();
        }
    }

    public void onPause() {
        if (browserView != null && !closed) {
            browserView.webView.onPause();
        }
    }

    public void onResume() {
        if (browserView != null && !closed) {
            browserView.webView.onResume();
        }
    }

    @Override
    public void onAttachedToWindow() {
        if (presenter.activityHost.isLightStatusBar()) {
            View decor = activity().getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    public void onPostCreate() {
        if (presenter.activityHost.isFullScreenMode()) {
            activity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    public void onStart() {
        if (browserView != null && !closed) {
            browserView.webView.resumeTimers();
        }
    }

    @Override
    public void onStop() {
        if (browserView != null && !closed) {
            browserView.webView.pauseTimers();
        }
    }
}
