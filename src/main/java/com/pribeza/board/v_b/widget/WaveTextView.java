package com.pribeza.board.v_b.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.pribeza.board.R;

/**
 * 带波纹动画的TextView
 */
public class WaveTextView extends AppCompatTextView {

    public Paint paint;
    public int waveAlpha;
    public float radius; // Current radius of the wave
    public float maxRadius; // Maximum radius of the wave
    public ValueAnimator animator;

    public WaveTextView(Context context) {
        this(context, null);
    }

    public WaveTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WaveTextView);
        // The default is white at alpha 0x4c (76 of 255). Once the animation runs, each frame
        // scales the colour's own alpha.
        int color = typedArray.getColor(0, 0x4cffffff);
        typedArray.recycle();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        waveAlpha = paint.getAlpha();

        // Scheduled both here and on attach, because detaching cancels and clears the animator.
        // startAnimation returns early when one exists, so only one runs at a time.
        scheduleAnimation();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleAnimation();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Draw the wave effect
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
        super.onDraw(canvas); // Draw the text on top of the wave
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Half the longer side, so the ring reaches the shorter edges first. A 200x80 view gives
        // 100.
        maxRadius = Math.max(w, h) / 2f; // Max radius based on the view size
    }

    public void scheduleAnimation() {
        post(this::startAnimation);
    }

    public final void startAnimation() {
        if (animator != null) return;
        animator = ValueAnimator.ofFloat(0f, 1f).setDuration(750);
        animator.addUpdateListener(animation -> {
            float fraction = (float) animation.getAnimatedValue();
            // Over each 750 ms cycle, the radius grows from 0 to maxRadius while the alpha falls
            // from the colour's own alpha to 0, then both restart.
            radius = maxRadius * fraction;
            // Adjust the alpha for a fading effect
            paint.setAlpha((int) (waveAlpha * (1 - fraction)));
            invalidate(); // Redraw the view
        });
        animator.setRepeatCount(ValueAnimator.INFINITE); // Repeat forever
        animator.setRepeatMode(ValueAnimator.RESTART); // Restart each loop
        animator.start();
    }
}
