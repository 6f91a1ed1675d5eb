/*
 * Draws count dots in a horizontal row, centred in the view both ways. The dot at currentItem uses
 * selectedDrawable at the size of selectedBounds, and the rest use normalDrawable at the size of
 * normalBounds. The caller sets all fields directly and must give the two rects their sizes,
 * because onDraw only moves them with offsetTo.
 */
package com.baidu.searchbox.novel.common.ui.bdview.customs.viewpager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 *
 * 位置指示器
 *
 *
 */
public class PointPageIndicator extends View {

    public Drawable normalDrawable = null;
    public Drawable selectedDrawable = null;
    /**
     * Only width and height matter; onDraw overwrites the position on every frame.
     */
    public Rect normalBounds = new Rect();
    public Rect selectedBounds = new Rect();
    public int spacing = 0;
    /**
     * A value outside 0 to count-1 draws every dot as normal, though the row width still includes
     * the selected dot's width.
     */
    public int currentItem = 0;
    public int count = 0;

    public PointPageIndicator(Context context) {
        super(context);
        initialize();
    }

    /**
     * 带参数构造方法
     */
    public PointPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    /**
     * 带参数构造方法
     */
    public PointPageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }

    /**
     * 初始化
     */
    public final void initialize() {

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int count = this.count;
        if (count <= 0) {
            return;
        }

        int spacing = this.spacing;
        int viewHeight = this.getHeight();
        int viewWidth = this.getWidth();

        int checkedIndex = currentItem;
        Rect normalBounds = this.normalBounds;
        Rect selectedBounds = this.selectedBounds;
        Drawable normalDrawable = this.normalDrawable;
        Drawable selectedDrawable = this.selectedDrawable;

        // With count 3, spacing 10, normal width 8 and selected width 20, totalWidth is 56; in a
        // 100-wide view the first dot starts at x 22.
        int totalWidth = (spacing * (count - 1)) + (normalBounds.width() * (count - 1));
        totalWidth += selectedBounds.width();

        int currentLeft = (viewWidth - totalWidth) / 2;
        final int cnt = count;
        for (int i = 0; i < cnt; i++) {
            if (i == checkedIndex) {
                // A missing drawable still takes its slot, so the remaining dots keep their
                // positions.
                if (selectedDrawable != null) {
                    selectedBounds.offsetTo(currentLeft, (viewHeight - selectedBounds.height()) / 2);
                    selectedDrawable.setBounds(selectedBounds);
                    selectedDrawable.draw(canvas);
                }
                currentLeft += selectedBounds.width() + spacing;
            } else {
                if (normalDrawable != null) {
                    normalBounds.offsetTo(currentLeft, (viewHeight - normalBounds.height()) / 2);
                    normalDrawable.setBounds(normalBounds);
                    normalDrawable.draw(canvas);
                }
                currentLeft += normalBounds.width() + spacing;
            }
        }
    }
}
