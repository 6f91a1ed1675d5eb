/*
 * Lays out a row of tab views so the outer tabs take a side margin and the second and
 * second-to-last tabs pad their icons unevenly, and draws a one-pixel divider along the top edge.
 * init loads the sizes and the divider paint once at construction. onMeasure then splits the width
 * into equal slots and gives each child an exact width and horizontal padding. A theme listener,
 * held between attach and detach, recolors the paint.
 */
package com.baidu.searchbox.novel.common.ui.bdview.tabs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TabWidget;

import com.example.novelaarmerge.R;

import novel.common.ui.theme.resource.ResourceUtil;
import lib.novel.ui.base.callback.ThemeChangeListener;
import player.base.log.PlayerLog;

public class HomeTabWidget extends TabWidget {

    /**
     * Colors the top divider; created in init and recolored on theme change.
     */
    public Paint dividerPaint;

    /**
     * Margin outside the first and last slots; onMeasure overwrites it with the rounding leftover,
     * so later passes start from that value rather than the resource.
     */
    public int sidePadding;
    /**
     * Icon widths that onMeasure subtracts from a slot width to split the spare room into padding.
     */
    public int iconWidth;
    public int voiceIconWidth;

    public HomeTabWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HomeTabWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // re-apply the divider color whenever the theme changes
        PlayerLog.registerThemeListener(this, new ThemeChangeListener() {

            @Override
            public void onThemeChanged(boolean isNight) {
                if (dividerPaint != null) {
                    dividerPaint.setColor(ResourceUtil.getColor(R.color.tab_bar_divider));
                    requestLayout();
                    invalidate();
                }
            }
        });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the listener registered on attach so it is not kept once the view leaves the
        // window.
        PlayerLog.unregisterThemeListener(this);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // One-pixel strip along the top across the measured width; it only shows because init
        // calls setWillNotDraw(false).
        canvas.drawRect(0, 0, getMeasuredWidth(), 1, dividerPaint);
        canvas.restore();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int width = View.MeasureSpec.getSize(widthMeasureSpec);
        final int tabCount = getChildCount();
        // Equal slot width inside both side margins, e.g. width 1000, sidePadding 22 and 3 tabs
        // give round(956 / 3) = 319.
        final int tabEdgeAdjust = Math.round((width - 2f * sidePadding) / (float)tabCount);
        // this makes up for lost pixels due to rounding
        if (tabCount > 0) {
            // Recomputes the margin from what the rounded slots leave: (1000 - 957) / 2 = 21, so
            // slots plus two margins fill the width to within one pixel.
            sidePadding = (width - (tabEdgeAdjust * tabCount)) / 2;
        }

        //减掉图标的宽度
        int temp1 = tabEdgeAdjust - iconWidth;
        //左侧和右侧padding各占50%
        int leftTmp = temp1/2;
        int rightTmp = temp1/2;
        //第二个和倒数第二个tab item
        int refft = (tabEdgeAdjust - voiceIconWidth)/2;
        // With a 200 slot, icon 60 and voice icon 100: temp1 140, leftTmp 70, refft 50, trift 80,
        // refftRtl 60, so the second tab is 60 + 60 + 80 = 200 wide with its icon 10 pixels left
        // of center.
        int trift = (temp1 + leftTmp - refft)/2;
        int refftRtl = (temp1 - rightTmp + refft)/2;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = 0;
            int right = 0;
            int measureWidth = 0;

            // Branch order matters: with two tabs index 1 takes the last-tab branch, and with
            // three tabs index 1 also equals count - 2 but takes the i == 1 branch.
            if (i == 0) {
                left = sidePadding;
                measureWidth = tabEdgeAdjust + left;
                measureWidth = View.MeasureSpec.makeMeasureSpec(measureWidth, View.MeasureSpec.EXACTLY);
            } else if (i == getChildCount() - 1) {
                right = sidePadding;
                measureWidth = tabEdgeAdjust + right;
                measureWidth = View.MeasureSpec.makeMeasureSpec(measureWidth, View.MeasureSpec.EXACTLY);
            } else if (i == 1) {
                left = refftRtl;
                right = trift;
                measureWidth = iconWidth + left + right;
                measureWidth = View.MeasureSpec.makeMeasureSpec(measureWidth, View.MeasureSpec.EXACTLY);
            } else if (i == getChildCount() -2) {
                left = trift;
                right = refftRtl;
                measureWidth = iconWidth + left + right;
                measureWidth = View.MeasureSpec.makeMeasureSpec(measureWidth, View.MeasureSpec.EXACTLY);
            } else {
                left = right = 0;
                measureWidth = View.MeasureSpec.makeMeasureSpec(tabEdgeAdjust, View.MeasureSpec.EXACTLY);
            }
            // Padding is reset on every child each pass, so middle tabs lose any horizontal
            // padding set elsewhere.
            child.setPadding(left, 0, right, 0);
            child.measure(measureWidth, heightMeasureSpec);
        }

        // Uses the spec sizes whatever their mode, so the widget takes the full size it is
        // offered.
        final int measuredWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        final int measuredHeight = View.MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    public final void init(){
        sidePadding = getContext().getResources().getDimensionPixelOffset(R.dimen.novel_home_tab_widget_side_padding);
        iconWidth = getContext().getResources().getDimensionPixelSize(R.dimen.novel_home_tab_widget_icon_width);
        voiceIconWidth = getContext().getResources().getDimensionPixelSize(R.dimen.novel_home_tab_widget_voice_icon_width);
        // ViewGroups skip onDraw by default; without this the divider is never drawn.
        setWillNotDraw(false);
        dividerPaint = new Paint();
        dividerPaint.setAntiAlias(true);
        dividerPaint.setColor(ResourceUtil.getColor(R.color.tab_bar_divider));
    }
}
