package com.baidu.searchbox.novel.reader.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import novel.sdk.core.theme.mode.NightModeHelper;

/**
 * Stand-in for the novel reader's top notice banner base: inflates the subclass's layout, finds
 * its views and applies the day or night look.
 */
public abstract class NovelReaderTopNoticeBaseView extends FrameLayout {

    public NovelReaderTopNoticeBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        initViews();
        applyNightMode();
    }

    public abstract int getLayoutId();

    public abstract void initViews();

    public abstract void applyNightMode();

    public boolean isNightMode() {
        return NightModeHelper.isNightMode();
    }
}
