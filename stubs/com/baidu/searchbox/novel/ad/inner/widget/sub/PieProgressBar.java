package com.baidu.searchbox.novel.ad.inner.widget.sub;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the novel SDK's pie progress ring: a ring in the background colour with the
 * progress swept over it.
 */
public class PieProgressBar extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF bounds = new RectF();
    public int progress;
    public int backgroundColor;
    public int progressColor;

    public PieProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void updateProgress(int progress, int backgroundColor, int progressColor) {
        this.progress = Math.max(0, Math.min(100, progress));
        this.backgroundColor = backgroundColor;
        this.progressColor = progressColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = Math.max(2f, Math.min(getWidth(), getHeight()) / 10f);
        paint.setStrokeWidth(stroke);
        bounds.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setColor(backgroundColor);
        canvas.drawArc(bounds, 0, 360, false, paint);
        paint.setColor(progressColor);
        canvas.drawArc(bounds, -90, progress * 3.6f, false, paint);
    }
}
