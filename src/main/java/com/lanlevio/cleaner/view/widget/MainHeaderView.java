/*
 * Main screen header built on CommonHeaderView: after inflation it puts a settings icon on the
 * left, routes left clicks to the settings screen, logs right clicks, and wiggles the right icon.
 * The wiggle runs only if XML attributes made the right icon visible, and it follows attach and
 * detach from the window. All setup happens in onFinishInflate, so a header built in code gets
 * none of it.
 */
package com.lanlevio.cleaner.view.widget;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import app.analytics.event.AnalyticsEvent;
import com.pribeza.board.v_b.a_b.SettingsActivity;

import tp.ican.board.R;

public class MainHeaderView extends CommonHeaderView {

    private ObjectAnimator objectAnimator;

    public MainHeaderView(Context context) {
        super(context);
    }

    private void openSettings() {
        // The context is cast to Activity, so the view must be inflated with an activity context.
        SettingsActivity.start((Activity) getContext());
    }

    private void initHeader() {
        setLeftIcon(R.drawable.ic_home_settings);
        setOnIconClickListener(new IconClickListener() {
            @Override
            public void onLeftIconClick(View view) {
                openSettings();
            }

            @Override
            public void onRightIconClick(View view) {
                AnalyticsEvent.track("click_main_permission_guide").send();
            }
        });

        startRotateAnimation();
    }

    private void startRotateAnimation() {
        ImageView rightIcon = getRightIcon();
        if (rightIcon.getVisibility() == VISIBLE) {
            // Eight keyframes in degrees over 1200 ms give about 171 ms per step: swings of 15
            // each way, back to 0, then a final 0 to 0 step that pauses before each repeat.
            objectAnimator = ObjectAnimator.ofFloat(rightIcon, "rotation", 0, 15, -15, 15, -15, 15, 0, 0);
            objectAnimator.setDuration(1200);
            objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            // It repeats forever while the view is attached and is cancelled on detach.
            objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            objectAnimator.start();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initHeader();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Cancelling on detach leaves the animator not started, so re-attaching restarts it; the
        // isStarted check avoids restarting one already running.
        if (objectAnimator != null && !objectAnimator.isStarted()) {
            objectAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    public MainHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
