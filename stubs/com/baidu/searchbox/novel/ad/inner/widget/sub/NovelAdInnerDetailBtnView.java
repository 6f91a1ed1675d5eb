package com.baidu.searchbox.novel.ad.inner.widget.sub;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import novel.sdk.core.theme.mode.NightModeHelper;

/**
 * Stand-in for the novel SDK's "view details" button of an inner ad: a rounded button in day or
 * night colours, a card style, and a breathing animation that draws the eye.
 */
public class NovelAdInnerDetailBtnView extends TextView {
    public DetailBtnCallback callback;
    public boolean cardStyle;
    public ObjectAnimator animator;
    public final GradientDrawable background = new GradientDrawable();

    public NovelAdInnerDetailBtnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        background.setCornerRadius(12 * context.getResources().getDisplayMetrics().density);
        setBackground(background);
        setText("查看详情");
        updateTheme();
    }

    public void setCallback(DetailBtnCallback callback) {
        this.callback = callback;
    }

    public void applyCardStyle() {
        cardStyle = true;
        updateTheme();
    }

    public void updateTheme() {
        boolean night = NightModeHelper.isNightMode();
        if (cardStyle) {
            background.setColor(night ? 0xff4d2a2e : 0xffde4656);
            setTextColor(night ? 0x7fffffff : 0xffffffff);
        } else {
            background.setColor(night ? 0x33ffffff : 0x4dffffff);
            setTextColor(night ? 0x7fffffff : 0xffffffff);
        }
    }

    public void startBtnAnimation() {
        stopBtnAnimation();
        animator = ObjectAnimator.ofPropertyValuesHolder(this,
                PropertyValuesHolder.ofFloat("scaleX", 1f, 1.06f, 1f),
                PropertyValuesHolder.ofFloat("scaleY", 1f, 1.06f, 1f));
        animator.setDuration(800);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
    }

    public void stopBtnAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        setScaleX(1f);
        setScaleY(1f);
    }

    public interface DetailBtnCallback {
    }

    public interface OnDetailClickListener extends DetailBtnCallback {
    }
}
