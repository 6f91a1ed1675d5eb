/*
 * Frame layout that draws a rotating sweep decoration over its area. buildDecoration replaces all
 * children with one square view whose bottom-left corner sits at the layout centre, and it rotates
 * that view endlessly about that corner. redrawDelayed schedules a rebuild one second later, and
 * detaching stops the animation.
 */
package com.to.adsdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.to.tosdk.R$drawable;

public class NativeDecorateLayout extends FrameLayout {
    /**
     * When false, buildDecoration does nothing and leaves any existing children in place.
     */
    public boolean animationEnabled = true;

    public NativeDecorateLayout(@NonNull Context context) {
        this(context, null);
    }

    public NativeDecorateLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NativeDecorateLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    public static void redraw(NativeDecorateLayout v) {
        v.buildDecoration();
    }

    public View rotateView;

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (rotateView != null) {
            rotateView.clearAnimation();
        }
    }


    public void redrawDelayed() {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                NativeDecorateLayout.redraw(NativeDecorateLayout.this);
            }
        }, 1000L);
    }

    public final void buildDecoration() {
        if (!animationEnabled) {
            return;
        }
        removeAllViews();
        // Side length is the centre-to-corner distance, so the sweep reaches every corner: a 200 x
        // 100 layout gives pivot 100, 50, length 111 and topMargin -61. Before layout, width and
        // height are 0, and so is the length.
        final int pivotX = getWidth() / 2;
        final int pivotY = getHeight() / 2;
        final int length = (int) Math.sqrt(pivotX * pivotX + pivotY * pivotY);

        rotateView = new View(getContext());
        rotateView.setBackgroundResource(R$drawable.to_ad_img_color);
        LayoutParams lp = new LayoutParams(length, length);
        lp.width = length;
        lp.height = length;
        lp.leftMargin = pivotX;
        lp.topMargin = pivotY - length;
        addView(rotateView, lp);

        // Pivot is the view's own bottom-left corner (x 0, y 1.0 relative), turning once every
        // 1500 ms without easing.
        RotateAnimation animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1.0f);
        animation.setDuration(1500);
        animation.setInterpolator(new LinearInterpolator());//不停顿
        animation.setRepeatCount(Animation.INFINITE);
        rotateView.startAnimation(animation);
    }
}
