/*
 * The simplest notice variant: a single image plus a night mask, with no placeholder or text
 * views. applyNightMode only toggles the mask, so the image itself looks the same in both modes.
 */
package com.baidu.searchbox.novel.reader.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.searchbox.noveladapter.fresco.NovelContainerImageView;
import com.example.novelaarmerge.R;

public class NovelReaderTopNoticeViewOptB extends NovelReaderTopNoticeBaseView {

    public NovelContainerImageView imageView;
    public View nightMaskView;

    public NovelReaderTopNoticeViewOptB(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initViews() {
        nightMaskView = findViewById(R.id.v_night_mask);
        imageView = (NovelContainerImageView) findViewById(R.id.sd_img);
        // The image opts out of the global color filter. The mask, not a tint, is what dims it at
        // night.
        if (null != imageView) {
            imageView.setUseGlobalColorFilter(false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.novel_view_reader_top_notice_operation_b;
    }

    @Override
    public void applyNightMode() {
        boolean isNight = isNightMode();
        // The mask is VISIBLE at night and GONE by day, so in day mode it takes no layout space.
        if (null != nightMaskView) {
            nightMaskView.setVisibility(isNight ? View.VISIBLE : View.GONE);
        }
    }
}
