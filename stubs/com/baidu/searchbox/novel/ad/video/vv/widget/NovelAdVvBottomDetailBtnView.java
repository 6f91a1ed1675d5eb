package com.baidu.searchbox.novel.ad.video.vv.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.baidu.searchbox.novel.ad.inner.widget.sub.NovelAdInnerDetailBtnView;

import reader.sdk.core.feature.ad.video.vv.widget.DetailBtnRunnable;

/**
 * Stand-in for the novel SDK's detail button on a video ad's bottom bar and card; it re-themes
 * itself each time it is attached.
 */
public class NovelAdVvBottomDetailBtnView extends NovelAdInnerDetailBtnView {
    public NovelAdVvBottomDetailBtnView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void updateButton(NovelAdVvBottomDetailBtnView view) {
        view.updateTheme();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(new DetailBtnRunnable(new NovelAdVvBottomDetailBtnView$2(this)));
    }
}
