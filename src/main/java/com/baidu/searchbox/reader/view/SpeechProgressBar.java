/*
 * Adds segment lines on top of the sticky progress bar, colouring each one as passed or not by
 * comparing its end with the current progress point.
 */
package com.baidu.searchbox.reader.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

public class SpeechProgressBar extends StickyProgressBar {
    // Constructors ───────────────────────────────────────────────────────────
    public SpeechProgressBar(Context context) {
        this(context, null);
    }

    public SpeechProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpeechProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Draw the segment lines, colored by whether they end before the progress point
    @Override
    public void drawExtras(Canvas canvas) {
        // linePoints holds four floats per segment (start x, start y, end x, end y), and lineCount
        // segments are read from it.
        this.paint.setStrokeWidth(3.0f);
        for (int i = 0; i < this.lineCount; i++) {
            float startX = this.linePoints[i * 4];
            float startY = this.linePoints[(i * 4) + 1];
            float endX = this.linePoints[(i * 4) + 2];
            float endY = this.linePoints[(i * 4) + 3];

            // SlideProgressBar.onDraw() sets the progress point before calling this method, so a
            // segment counts as passed only when its end x lies left of the current thumb
            // position.
            if (endX < getProgressPointX()) {
                this.paint.setColor(this.progressLineColor);
            } else {
                this.paint.setColor(this.normalLineColor);
            }

            canvas.drawLine(startX, startY, endX, endY, this.paint);
        }
    }
}
