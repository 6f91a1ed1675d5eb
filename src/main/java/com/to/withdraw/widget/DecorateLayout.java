/*
 * A FrameLayout that clears any animation on the view held in animatedView when the layout leaves
 * its window, so an animation started by other code stops along with it.
 */
package com.to.withdraw.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.to.tosdk.R;

public class DecorateLayout extends FrameLayout {

    /**
     * Set from outside the class. It may stay null, and then detaching skips the clear.
     */
    public View animatedView;

    public DecorateLayout(@NonNull Context context) {
        this(context, null);
    }

    public DecorateLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DecorateLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DecorateLayout);
        ta.getColor(R.styleable.DecorateLayout_dl_color, 0xFFFFC341);
        ta.recycle();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animatedView != null) {
            animatedView.clearAnimation();
        }
    }


}
