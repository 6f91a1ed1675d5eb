package com.baidu.searchbox.novel.common.ui.bdview.customs.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** Stand-in for the novel SDK's tab strip of a pager tab bar: the tab items in a row. */
public class AdapterLinearLayout extends LinearLayout {

    public AdapterLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
