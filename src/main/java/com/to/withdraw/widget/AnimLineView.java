/*
 * Draws one vertical line down the horizontal centre of the view and grows it from the top edge as
 * an animation runs. The stroke is as wide as the view and the full length is the view height,
 * both taken on size change. animateTo or animateWhenReady post a float animation whose frames set
 * currentLength and redraw, so onDraw only paints the length reached so far.
 */
package com.to.withdraw.widget;

import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;

public class AnimLineView extends View {

    public Paint paint;
    public int lineWidth;
    public int maxLength;
    /**
     * Drawn length in pixels. It stays 0 until an animation frame sets it to maxLength times the
     * animated fraction.
     */
    public float currentLength;

    public AnimLineView(Context context) {
        this(context, null);
    }

    public AnimLineView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xFF4A9EFF);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        lineWidth = w;
        // The full length is the view height, so a fraction of 1 reaches the bottom edge.
        maxLength = h;
        paint.setStrokeWidth(w);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawLine(lineWidth / 2F, 0, lineWidth / 2F, currentLength, paint);
    }

    public void animateTo(float percent, AnimatorListenerAdapter listener) {
        animateWhenReady(0, percent, listener);
    }

    /**
     * @param fromPercent 起始
     * @param toPercent 终止动画进度
     * @param listener 监听器
     */
    public void animateWhenReady(@FloatRange(from = 0, to = 1) final float fromPercent,
                                 @FloatRange(from = 0, to = 1) final float toPercent,
                                 final AnimatorListenerAdapter listener) {
        // Posting defers the start to a later pass of the UI thread, so a layout queued before it
        // can set maxLength first.
        post(new Runnable() {
            @Override
            public void run() {
                runAnimation(fromPercent, toPercent, listener);
            }
        });
    }

    public final void runAnimation(final float fromPercent, final float toPercent, AnimatorListenerAdapter listener) {
        // Only growing animations run. An equal or reversed pair of fractions returns at once and
        // never calls the listener.
        if (fromPercent >= toPercent) return;
        ValueAnimator va = ValueAnimator.ofFloat(fromPercent, toPercent)
                .setDuration((long) ((toPercent - fromPercent) / 1f * 750));
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float percent = (float) animation.getAnimatedValue();
                currentLength = maxLength * percent;
                invalidate();
            }
        });
        va.addListener(listener);
        va.start();
    }
}
