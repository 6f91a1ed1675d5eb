/*
 * Frame layout for a tab item that, once an extra click listener is set, runs click tracking and
 * that listener before the normal click listener.
 */
package com.baidu.searchbox.novel.common.ui.bdview.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import tracker.aop.view.click.ClickTracker;

public class TabItemViewLayout extends FrameLayout {

    /**
     * Read only inside setOnClickListener, so it must be set before that call to take effect.
     */
    public View.OnClickListener extraTabClickListener;

    public TabItemViewLayout(Context context) {
        super(context);
    }

    public TabItemViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabItemViewLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setExtraTabClickListener(
            View.OnClickListener clickListener) {
        this.extraTabClickListener = clickListener;
    }

    @Override
    public void setOnClickListener(final OnClickListener listener) {
        // With an extra listener present a wrapper is installed even for a null listener, which
        // still makes the view clickable; clicks run the tracker, then the extra listener, then
        // the given one.
        if (extraTabClickListener != null) {
            super.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClickTracker.trackClick(view);
                    extraTabClickListener.onClick(view);
                    if (listener != null) {
                        listener.onClick(view);
                    }
                }
            });
        } else {
            super.setOnClickListener(listener);
        }
    }

}
