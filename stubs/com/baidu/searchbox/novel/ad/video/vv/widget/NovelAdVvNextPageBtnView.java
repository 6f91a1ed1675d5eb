package com.baidu.searchbox.novel.ad.video.vv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for the novel SDK's "next page" button on a video ad's end frame.
 */
public class NovelAdVvNextPageBtnView extends TextView {
    public NovelAdVvNextPageBtnView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
