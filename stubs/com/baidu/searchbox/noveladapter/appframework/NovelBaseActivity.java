package com.baidu.searchbox.noveladapter.appframework;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import app.ui.anim.slide.SwipeHost;
import app.ui.anim.swipe.SwipeView;
import novelsdk.lib.core.browser.webcore.sailor.SailorInitializer;

/**
 * Stand-in for the novel SDK's base activity: slide animations in and out, hardware acceleration,
 * focus changes, and slide-back through a {@link SwipeView} around the content when swipe is on.
 */
public class NovelBaseActivity extends Activity {
    public boolean needsRefresh;
    public int[] slideAnimations;
    public boolean swipeEnabled;
    public SwipeHost swipeHost;
    public SwipeView swipeView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (slideAnimations != null) {
            overridePendingTransition(slideAnimations[0], slideAnimations[1]);
        }
    }

    @Override
    public void finish() {
        super.finish();
        if (slideAnimations != null) {
            overridePendingTransition(slideAnimations[2], slideAnimations[3]);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        onFocusChanged(hasFocus);
    }

    public void onFocusChanged(boolean hasFocus) {
    }

    /** Rebuilds the screen, e.g. after the theme changed while it was in the background. */
    public void refresh() {
        needsRefresh = false;
        recreate();
    }

    public void setSlideAnimations(int openEnter, int openExit, int closeEnter, int closeExit) {
        slideAnimations = new int[]{openEnter, openExit, closeEnter, closeExit};
    }

    public void setHardwareAcceleration(boolean enabled) {
        if (enabled) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        } else {
            getWindow().getDecorView().setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    public void initBrowser() {
        SailorInitializer.init(this);
    }

    public void setSwipeEnabled(boolean enabled, SwipeHost host) {
        swipeEnabled = enabled;
        swipeHost = host;
    }

    @Override
    public void setContentView(View view) {
        if (!swipeEnabled) {
            super.setContentView(view);
            return;
        }
        swipeView = new SwipeView(this);
        swipeView.host = swipeHost;
        swipeView.addView(view);
        super.setContentView(swipeView);
    }
}
