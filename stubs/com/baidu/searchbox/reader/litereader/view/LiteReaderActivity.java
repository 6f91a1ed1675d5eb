package com.baidu.searchbox.reader.litereader.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;

import com.baidu.searchbox.reader.litereader.view.litemenu.NADefaultMenuView;
import com.baidu.searchbox.reader.view.SpeechControlMenuView;

import java.util.List;

import novel.reader.lite.core.bridge.ReaderBridge;
import novel.reader.lite.core.view.callback.ActivityMenuListener;
import novel.reader.lite.core.view.callback.FadeOutAnimationListener;
import novel.reader.lite.core.view.callback.MenuApplyTask;
import novel.reader.lite.core.view.callback.MenuSelectionListener;
import novel.reader.lite.core.view.callback.MenuUpdateTask;
import novel.reader.lite.core.view.callback.MenuVisibilityListener;
import novel.reader.lite.core.view.setting.ReaderSettings;

/**
 * Stand-in for the lite reader screen: the page list, its menu, the read-aloud panel and a bottom
 * bar. The chapter to open comes with the intent ("chapter", from 1).
 */
public class LiteReaderActivity extends Activity {
    public static class ReaderConfig {
        public boolean skipSync;
    }

    public static class MenuHelper {
        public boolean menuShown;

        public void reset() {
            menuShown = false;
        }
    }

    public final ReaderConfig readerConfig = new ReaderConfig();
    public final MenuHelper menuHelper = new MenuHelper();
    public LiteReaderView liteReaderView;
    public NADefaultMenuView menuView;
    public SpeechControlMenuView speechControlMenuView;
    public View speechMaskView;
    public View bottomBar;
    public int chapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ReaderBridge.activity = this;
        chapter = getIntent().getIntExtra("chapter", 1);
        readerConfig.skipSync = getIntent().getBooleanExtra("skipSync", false);
        FrameLayout root = new FrameLayout(this);
        liteReaderView = new LiteReaderView(this);
        root.addView(liteReaderView);
        speechMaskView = new View(this);
        speechMaskView.setBackgroundColor(0x66000000);
        speechMaskView.setVisibility(View.GONE);
        root.addView(speechMaskView);
        speechControlMenuView = new SpeechControlMenuView(this);
        root.addView(speechControlMenuView);
        bottomBar = new View(this);
        root.addView(bottomBar, new FrameLayout.LayoutParams(-1, 120, android.view.Gravity.BOTTOM));
        menuView = new NADefaultMenuView(this);
        menuView.setOnMenuSelectListener(new MenuSelectionListener(new LiteReaderActivity$12(this)));
        menuView.setOnMenuDismissListener(new ActivityMenuListener(this));
        menuView.setOnMenuVisibilityListener(new MenuVisibilityListener(this));
        root.addView(menuView);
        setContentView(root);
        runOnUiThread(new MenuApplyTask(new LiteReaderActivity$5(this, ReaderSettings.getMenuSelection())));
        reload(null, 4);
    }

    @Override
    protected void onDestroy() {
        if (ReaderBridge.activity == this) {
            ReaderBridge.activity = null;
        }
        super.onDestroy();
    }

    public static void applyMenuSelection(LiteReaderActivity activity, List<String> selection) {
        activity.runOnUiThread(new MenuUpdateTask(new LiteReaderActivity$5(activity, selection)));
    }

    public void onMenuDismissed() {
        onMenuHidden();
    }

    /** The bottom bar fades out with the menu. */
    public void onMenuHidden() {
        AlphaAnimation fadeOut = new AlphaAnimation(1f, 0f);
        fadeOut.setDuration(200);
        fadeOut.setAnimationListener(new FadeOutAnimationListener(this));
        bottomBar.startAnimation(fadeOut);
    }

    /** Full screen while no menu is shown. */
    public void updateStatusBar() {
        if (menuView.isShowing()) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public void dismissLoading() {
        liteReaderView.loadingView.setVisibility(View.GONE);
    }

    public void exitReader() {
        finish();
    }

    /** Loads the given chapter, or the one the reader opened on. */
    public void reload(String chapterId, int type) {
        liteReaderView.showLoading();
        liteReaderView.loadByIndex(chapterId != null ? Integer.parseInt(chapterId) : chapter, type, null, null);
    }
}
