package com.baidu.searchbox.discovery.novel.video.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the novel SDK's five-star rating: gray stars, with the coloured star drawable over
 * them up to the rate.
 */
public class NovelRatingStarView extends View {
    public static final int STARS = 5;
    public Drawable starColorDrawable;
    public Drawable starGrayDrawable;
    public float rate;

    public NovelRatingStarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStarColorDrawable(Drawable drawable) {
        starColorDrawable = drawable;
        invalidate();
    }

    public void setStarGrayDrawable(Drawable drawable) {
        starGrayDrawable = drawable;
        invalidate();
    }

    public void setRate(float rate) {
        this.rate = Math.max(0, Math.min(STARS, rate));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = Math.min(getHeight(), getWidth() / STARS);
        for (int i = 0; i < STARS; i++) {
            int left = i * size;
            if (starGrayDrawable != null) {
                starGrayDrawable.setBounds(left, 0, left + size, size);
                starGrayDrawable.draw(canvas);
            }
            float fill = Math.min(1f, rate - i);
            if (starColorDrawable != null && fill > 0) {
                canvas.save();
                canvas.clipRect(left, 0, left + size * fill, size);
                starColorDrawable.setBounds(left, 0, left + size, size);
                starColorDrawable.draw(canvas);
                canvas.restore();
            }
        }
    }
}
