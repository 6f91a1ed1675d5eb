package com.to.adsdk.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;

/**
 * Horizontal bar that fills while the splash waits for its ad.
 */
public class ToSplashProgressBar extends ProgressBar {
    private static final int MAX = 1000;
    private static final int FINISH_MILLIS = 200;
    private ObjectAnimator animator;

    public ToSplashProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setMax(MAX);
    }

    /**
     * Fills the bar from empty over the given time.
     */
    public void startProgress(int durationMillis) {
        stopProgress();
        setProgress(0);
        animateTo(durationMillis, null);
    }

    public void stopProgress() {
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
    }

    /**
     * Fills the rest of the bar at once, then tells the listener (if any).
     */
    public void setFinished(OnFinishedListener listener) {
        stopProgress();
        animateTo(FINISH_MILLIS, listener);
    }

    private void animateTo(int durationMillis, final OnFinishedListener listener) {
        animator = ObjectAnimator.ofInt(this, "progress", getProgress(), MAX);
        animator.setDuration(durationMillis);
        animator.setInterpolator(new LinearInterpolator());
        if (listener != null) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    listener.onFinished();
                }
            });
        }
        animator.start();
    }

    public interface OnFinishedListener {
        void onFinished();
    }
}
