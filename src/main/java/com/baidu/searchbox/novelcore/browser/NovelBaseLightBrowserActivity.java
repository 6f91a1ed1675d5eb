/*
 * Hosts a light browser page inside a novel activity and relays lifecycle, key, permission,
 * configuration, intent and result callbacks to the page held in presenter.container. Each relay
 * checks that the page is not null first. The presenter is created with this activity in all four
 * of its host and listener roles, and it is initialised in onCreate before the superclass onCreate
 * runs. Closing always goes through finish: the page closes first, and its close callback then
 * finishes the activity. The browser, web and menu listener methods are defaults that do nothing
 * or return fixed values. The helpers at the end expose the action bar, the browser view and a
 * JavaScript bridge on its WebView.
 */
package com.baidu.searchbox.novelcore.browser;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.baidu.searchbox.lightbrowser.container.BaseBrowserContainer;
import com.baidu.searchbox.lightbrowser.view.LightBrowserView;
import com.baidu.searchbox.noveladapter.appframework.NovelBaseActivity;
import com.baidu.searchbox.ui.BdActionBar;
import com.example.novelaarmerge.R;

import java.util.HashMap;
import java.util.List;

import shared.base.util.log.BrowserLog;
import shared.core.module.adapter.browser.ActivityHost;
import shared.core.module.adapter.browser.BrowserListener;
import shared.core.module.adapter.browser.BrowserViewWrapper;
import shared.core.module.adapter.browser.CloseCallback;
import shared.core.module.adapter.browser.CloseEvent;
import shared.core.module.adapter.browser.LightBrowserHost;
import shared.core.module.adapter.browser.Presenter;
import shared.core.module.adapter.browser.WebListener;
import shared.core.module.adapter.browser.web.view.WebResource;
import shared.core.module.adapter.ui.ActionBarWrapper;
import data.book.chapter.page.model.PageItem;
import shared.core.module.container.light.BrowserPage;
import shared.core.module.container.light.lifecycle.ContainerLifecycle;
import app.ui.anim.swipe.SlidableListener;

public class NovelBaseLightBrowserActivity extends NovelBaseActivity implements SlidableListener, LightBrowserHost, ActivityHost,
        BrowserListener, WebListener {

    /**
     * Passes this activity in every role the presenter takes; the field is set at construction,
     * before onCreate runs.
     */
    public Presenter presenter = new Presenter(this, this, this, this);

    /**
     * Any pending refresh is started before the page learns whether it is active.
     */
    @Override
    public void onFocusChanged(boolean hasFocus) {
        if (needsRefresh) {
            refresh();
        }
        BrowserPage browserPage = presenter.container;
        if (browserPage != null) {
            browserPage.setActive(hasFocus);
        }
    }

    /**
     * Returns null when there is no page or the page has no action bar; otherwise a new wrapper on
     * each call.
     */
    public ActionBarWrapper getActionBarWrapper() {
        BrowserPage browserPage = presenter.container;
        if (browserPage != null) {
            BdActionBar actionBar = browserPage.getActionBar();
            if (actionBar != null) {
                return new ActionBarWrapper(actionBar);
            }
        }
        return null;
    }

    /**
     * Finishing is deferred: the page closes first, and the activity finishes only when the close
     * callback fires, or at once when there is no page.
     */
    @Override
    public void finish() {
        Presenter presenter = this.presenter;
        // The callback calls callSuperFinish rather than finish, because this override would
        // otherwise ask the page to close again.
        CloseCallback closeCallback = new CloseCallback() {
            @Override
            public void onClosed() {
                callSuperFinish(NovelBaseLightBrowserActivity.this);
            }
        };
        BrowserPage browserPage = presenter.container;
        if (browserPage != null) {
            browserPage.close(new CloseEvent(presenter, closeCallback));
        } else {
            super.finish();
        }
    }

    /**
     * Static bridge that lets the close callback run the base finish and skip the deferred close
     * defined here.
     */
    public static void callSuperFinish(NovelBaseLightBrowserActivity activity) {
        activity.super$finish();
    }

    private void super$finish() {
        super.finish();
    }

    /**
     * A playing video always blocks the swipe. Otherwise the page decides from the motion event,
     * and with no page the swipe is off.
     */
    @Override
    public boolean isSlidable(MotionEvent motionEvent) {
        BaseBrowserContainer container = presenter.container;
        if (container != null && container.isPlayingVideo()) {
            return false;
        }
        BrowserPage browserPage = presenter.container;
        return browserPage != null && browserPage.canSlide(motionEvent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The base class handles the result first, then the page receives the same codes and
        // intent.
        BaseBrowserContainer container = presenter.container;
        if (container != null) {
            container.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        ContainerLifecycle lifecycle = presenter.container;
        if (lifecycle != null) {
            lifecycle.onAttachedToWindow();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        BaseBrowserContainer container = presenter.container;
        if (container != null) {
            container.onConfigurationChanged(configuration);
        }
    }

    /**
     * Window setup and presenter init run before super.onCreate, and onCreated is sent to the page
     * after it.
     */
    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(1);
        getWindow().setSoftInputMode(32);
        getIntent();
        this.presenter.init();
        setSlideAnimations(R.anim.slide_in_from_right, R.anim.slide_out_to_left, R.anim.slide_in_from_left,
                R.anim.slide_out_to_right);

        // Only on API level O is hardware acceleration turned off and the browser initialised
        // here, with swipe left off. Every other version enables swipe with this activity as its
        // SlidableListener.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            setHardwareAcceleration(false);
            initBrowser();
        } else {
            setSwipeEnabled(true, this);
        }

        super.onCreate(savedInstanceState);
        BrowserPage browserPage = presenter.container;
        if (browserPage != null) {
            browserPage.onCreated();
        }
    }

    @Override
    public void onDestroy() {
        // Teardown runs page first, then activity: the page is destroyed before super.onDestroy,
        // the reverse of the order used in onCreate.
        BrowserPage browserPage = presenter.container;
        if (browserPage != null) {
            browserPage.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        BaseBrowserContainer container = presenter.container;
        // The page gets the first chance at each key-down; only keys it does not consume fall
        // through to the base class.
        if (container != null && container.onKeyDown(keyCode, keyEvent)) {
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent keyEvent) {
        BrowserPage browserPage = presenter.container;
        // Only the key code is passed to the page's key handler.
        if (browserPage != null && browserPage.keyEventHandler.onKeyUp(keyCode)) {
            return true;
        }
        return super.onKeyUp(keyCode, keyEvent);
    }

    @Override
    public void onLowMemory() {
        // Only the page is told; the base onLowMemory is not called here.
        BaseBrowserContainer container = presenter.container;
        if (container != null) {
            container.onLowMemory();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        BaseBrowserContainer container = presenter.container;
        if (container != null) {
            container.onNewIntent(intent);
        }
    }

    @Override
    public void onPause() {
        // The page pauses before the activity, while the onResume relay runs after super, so the
        // page stays inside the activity's resumed span.
        BaseBrowserContainer container = presenter.container;
        if (container != null) {
            container.onPause();
        }
        super.onPause();
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        super.onPostCreate(bundle);
        ContainerLifecycle lifecycle = presenter.container;
        if (lifecycle != null) {
            lifecycle.onPostCreate();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results with request code 101 go only to the browser view, and only when one exists;
        // every other code goes to the base class.
        if (requestCode == 101) {
            BaseBrowserContainer container = presenter.container;
            if (container != null && container.hasBrowserView()) {
                container.browserView.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        BaseBrowserContainer container = presenter.container;
        if (container != null) {
            container.onResume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        ContainerLifecycle lifecycle = presenter.container;
        if (lifecycle != null) {
            lifecycle.onStart();
        }
    }

    @Override
    public void onStop() {
        // The page stops before the activity, mirroring onStart, where it starts after.
        ContainerLifecycle lifecycle = presenter.container;
        if (lifecycle != null) {
            lifecycle.onStop();
        }
        super.onStop();
    }

    @Override
    public void onLoadUrl(String url) {
    }

    /**
     * Fixed host defaults: the action bar is always visible, and the menu, share, refresh and home
     * hooks do nothing.
     */
    @Override
    public boolean isActionBarVisible() {
        return true;
    }

    @Override
    public void onShowMenu() {
    }

    @Override
    public void onShare() {
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onBackToHome() {
    }

    @Override
    public void onDismissMenu() {
    }

    /**
     * Closes through finish, so the page closes first, and returns false.
     */
    @Override
    public boolean onBackKey() {
        closeWindow();
        return false;
    }

    /**
     * No menu items, page source, title or headers are supplied; each of these returns null.
     */
    @Override
    public List<PageItem> getMenuItems() {
        return null;
    }

    @Override
    public boolean isFullScreenMode() {
        return false;
    }

    @Override
    public String getPageSource() {
        return null;
    }

    @Override
    public void onHideLoading() {
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }

    @Override
    public boolean isNightMode() {
        return false;
    }

    @Override
    public boolean isLightStatusBar() {
        return false;
    }

    /**
     * Goes through the deferred finish, so the page closes before the activity does.
     */
    @Override
    public void closeWindow() {
        finish();
    }

    @Override
    public LinearLayout getToolBarLayout() {
        return null;
    }

    @Override
    public boolean isShowToolBar() {
        return false;
    }

    /**
     * Sliding is always allowed at this level; isSlidable still blocks it while a video plays.
     */
    @Override
    public boolean isEnableSlide() {
        return true;
    }

    @Override
    public boolean isHideTitle() {
        return false;
    }

    @Override
    public String getPageTitle() {
        return null;
    }

    @Override
    public HashMap<String, String> getHeaders(PageItem pageItem) {
        return null;
    }

    /**
     * The web callbacks are empty, and URL overriding is always declined.
     */
    @Override
    public void onError(WebResource webResource, int errorCode) {
    }

    @Override
    public void onReceivedError(WebResource webResource, int errorCode, String description, String failingUrl) {
    }

    @Override
    public void onPageStarted(WebResource webResource, String url) {
    }

    @Override
    public void onPageStartedIcon(WebResource webResource, String url, Bitmap favicon) {
    }

    @Override
    public void onPageLoaded(WebResource webResource, String url, boolean success) {
    }

    @Override
    public boolean onLongClick(View view, PageItem pageItem) {
        return false;
    }

    @Override
    public void onScroll(WebResource webResource, int scrollY) {
    }

    @Override
    public void onPageFinished(WebResource webResource, String url) {
    }

    @Override
    public boolean shouldOverrideUrl(WebResource webResource, String url) {
        return false;
    }

    @Override
    public void onReceivedTitle(WebResource webResource, String title) {
    }

    @Override
    public void onPageUpdate(WebResource webResource, String url) {
    }

    public Presenter getPresenter() {
        return presenter;
    }

    /**
     * Registers the object on the underlying WebView only when the page has a browser view;
     * otherwise nothing happens. The log line is written only when DEBUG is set.
     */
    public void addJsInterface(Object jsInterface, String interfaceName) {
        BaseBrowserContainer browserContainer = getPresenter().container;
        if (browserContainer != null && browserContainer.hasBrowserView()) {
            browserContainer.browserView.getLightBrowserWebView().getWebView().addJavascriptInterface(jsInterface, interfaceName);
            if (BaseBrowserContainer.DEBUG) {
                BrowserLog.log("invoke addJavascriptInterface : ", interfaceName, "BaseContainerPresenter");
            }
        }
    }

    /**
     * Returns null when there is no page or no browser view; otherwise a new wrapper on each call.
     */
    public BrowserViewWrapper getBrowserViewWrapper() {
        BaseBrowserContainer container = presenter.container;
        if (container != null) {
            LightBrowserView browserView = container.browserView;
            if (browserView != null) {
                return new BrowserViewWrapper(browserView);
            }
        }

        return null;
    }

    /**
     * A null wrapper clears the page's browser view; with no page, nothing changes.
     */
    public void setBrowserViewWrapper(BrowserViewWrapper browserViewWrapper) {
        BaseBrowserContainer container = presenter.container;
        if (container != null) {
            if (browserViewWrapper == null) {
                container.setBrowserView((LightBrowserView) null);
            } else {
                container.setBrowserView(browserViewWrapper.lightBrowserView);
            }
        }
    }
}
