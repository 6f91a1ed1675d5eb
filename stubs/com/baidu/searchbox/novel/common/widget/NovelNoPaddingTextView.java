package com.baidu.searchbox.novel.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for the novel SDK's text view that drops the font's top and bottom padding.
 */
public class NovelNoPaddingTextView extends TextView {
    public NovelNoPaddingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIncludeFontPadding(false);
    }

    public void setTextNoPadding(String text) {
        setIncludeFontPadding(false);
        setText(text);
    }
}
