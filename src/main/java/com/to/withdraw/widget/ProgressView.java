/*
 * Draws a rounded horizontal bar: a full-width background track with a fill on top whose width
 * follows the fraction stored in percent. Attributes set the heights, colours, corner radii and a
 * side margin, and both bars are centred vertically. setPercent stores the fraction and lays out
 * the fill at once or through a one-second animation. It posts the work when the view has no size
 * yet, and each layout of the fill triggers a redraw.
 */
package com.to.withdraw.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.to.tosdk.R;

/**
 * 进度条
 */
public class ProgressView extends View {

    public int bgHeight;
    public int bgColor;
    public int bgRadius;
    public int progressHeight;
    public int progressColor;
    public int progressRadius;
    public int margin;

    public Paint bgPaint = new Paint();
    public Paint progressPaint = new Paint();
    public RectF bgRect = new RectF();
    public RectF progressRect = new RectF();
    public float percent;

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 获取属性值
        readAttributes(context, attrs);
        stylePaint(bgPaint, bgColor);
        stylePaint(progressPaint, progressColor);
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ProgressView);
        // These defaults are raw pixels, not dp: 36 px high with 18 px corners, so by default the
        // bar ends are fully rounded.
        bgHeight = ta.getDimensionPixelSize(R.styleable.ProgressView_bg_height, 36);
        bgColor = ta.getColor(R.styleable.ProgressView_bg_color, 0XFFF6F6F6);
        bgRadius = ta.getDimensionPixelSize(R.styleable.ProgressView_bg_round_conner, 18);
        progressHeight = ta.getDimensionPixelSize(R.styleable.ProgressView_progress_height, 36);
        progressColor = ta.getColor(R.styleable.ProgressView_progress_color, 0XFFFF630E);
        progressRadius = ta.getDimensionPixelSize(R.styleable.ProgressView_progress_round_conner, 18);
        margin = ta.getDimensionPixelSize(R.styleable.ProgressView_bp_margin, 0);
        ta.recycle();
    }

    public final void stylePaint(Paint paint, int color) {
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        bgRect.set(0, (h - bgHeight) / 2F, w, (h - bgHeight) / 2F + bgHeight);
        // Left and right both start at margin, an empty fill, until layoutProgressRect widens it
        // from the stored percent.
        progressRect.set(margin, (h - progressHeight) / 2F, margin, (h - progressHeight) / 2F + progressHeight);
        layoutProgressRect(percent);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRoundRect(bgRect, bgRadius, bgRadius, bgPaint);
        canvas.drawRoundRect(progressRect, progressRadius, progressRadius, progressPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The height is raised to at least the track height, so a smaller measured height still
        // fits the background.
        setMeasuredDimension(getMeasuredWidth(), Math.max(getMeasuredHeight(), bgHeight));
    }

    public void setCurrentPercent(float percent) {
        setPercent(percent, false);
    }

    public void setPercent(final float percent, final boolean animated) {
        // Repeating the current value does nothing, so calling again with the same fraction
        // neither restarts an animation nor redraws.
        if (this.percent == percent) return;
        this.percent = percent;
        // Before the first layout the width and height are 0, and the fill would be computed
        // against a zero width, so the work is posted to a later pass instead.
        if (getWidth() > 0 && getHeight() > 0) {
            applyPercent(animated);
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    applyPercent(animated);
                }
            });
        }
    }

    public final void applyPercent(boolean animated) {
        if (animated) {
            // The animation always starts from an empty bar, not from the fraction shown before.
            ValueAnimator progressAnimator = ValueAnimator.ofFloat(0, percent).setDuration(1000);
            progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float percent = (float) animation.getAnimatedValue();
                    layoutProgressRect(percent);
                }
            });
            progressAnimator.start();
        } else {
            layoutProgressRect(percent);
        }
    }

    public final void layoutProgressRect(float percent) {
        int parentWidth = getWidth();
        int margin = this.margin;

        // The fill spans the width inside both margins, scaled by the fraction. For example, width
        // 300, margin 10 and percent 0.5 give a right edge of 10 + 280 × 0.5 = 150.
        progressRect.set(margin, (getHeight() - progressHeight) / 2,
                margin + (parentWidth - margin * 2) * percent, (getHeight() - progressHeight) / 2 + progressHeight);
        invalidate();
    }
}
