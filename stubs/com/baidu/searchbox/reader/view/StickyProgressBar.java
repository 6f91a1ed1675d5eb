package com.baidu.searchbox.reader.view;

import android.content.Context;
import android.util.AttributeSet;

import com.example.novelaarmerge.R;

import novel.common.ui.theme.resource.ResourceUtil;

/**
 * Stand-in for the reader's stepped progress bar: a short tick across the bar at every whole step
 * between min and max, as four floats per tick (startX, startY, endX, endY) in linePoints.
 */
public class StickyProgressBar extends SlideProgressBar {
    public int lineCount;
    public float[] linePoints = new float[0];
    public int progressLineColor;
    public int normalLineColor;

    public StickyProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        progressLineColor = ResourceUtil.getColor(R.color.GC36);
        normalLineColor = ResourceUtil.getColor(R.color.GC37);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int steps = max - min;
        lineCount = Math.max(0, steps - 1);
        linePoints = new float[lineCount * 4];
        for (int i = 0; i < lineCount; i++) {
            float x = startX + (i + 1) * (endX - startX) / steps;
            linePoints[i * 4] = x;
            linePoints[i * 4 + 1] = h / 4f;
            linePoints[i * 4 + 2] = x;
            linePoints[i * 4 + 3] = h * 3 / 4f;
        }
    }
}
