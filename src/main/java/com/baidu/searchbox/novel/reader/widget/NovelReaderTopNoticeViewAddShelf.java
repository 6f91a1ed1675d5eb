/*
 * A top-notice banner variant for "add to shelf" that works with the layout named by getLayoutId.
 * initViews caches that layout's child views in public fields. applyNightMode then restyles those
 * fields for the current mode, switching the placeholder color, the banner background drawable and
 * the mask visibility. applyNightMode only has an effect after initViews has run, because before
 * that every field is null and each branch is skipped.
 */
package com.baidu.searchbox.novel.reader.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.searchbox.noveladapter.fresco.NovelContainerImageView;
import com.example.novelaarmerge.R;

public class NovelReaderTopNoticeViewAddShelf extends NovelReaderTopNoticeBaseView {

    public View placeholderView;
    public RelativeLayout bannerLayout;
    public TextView titleView;
    public TextView descView;
    public TextView buttonView;
    public NovelContainerImageView iconImage;
    public View nightMaskView;

    public NovelReaderTopNoticeViewAddShelf(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initViews() {
        placeholderView = findViewById(R.id.v_top_placeholder_view);
        bannerLayout = (RelativeLayout) findViewById(R.id.rl_banner_layout);
        titleView = (TextView) findViewById(R.id.tv_title);
        descView = (TextView) findViewById(R.id.tv_desc);
        buttonView = (TextView) findViewById(R.id.tv_button);
        nightMaskView = findViewById(R.id.v_night_mask);
        iconImage = (NovelContainerImageView) findViewById(R.id.sdv_icon);
        // findViewById returns null when the inflated layout lacks the id, so the icon is
        // configured only when it exists.
        if (null != iconImage) {
            iconImage.setUseGlobalColorFilter(false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.novel_view_reader_top_notice_add_shelf;
    }

    @Override
    public void applyNightMode() {
        // The mode is read once, so all three views switch together even if the mode changes
        // during the call.
        boolean isNight = isNightMode();
        if (null != placeholderView) {
            if (isNight) {
                placeholderView.setBackgroundColor(0xFF100A08);
            } else {
                placeholderView.setBackgroundColor(0xFFFDF0EB);
            }
        }
        if (bannerLayout != null) {
            if (isNight) {
                // The banner swaps between paired day and night drawables. The other notice
                // variants handle the banner background differently.
                bannerLayout.setBackgroundResource(R.drawable.novel_bg_reader_top_notice_view_800_night);
            } else {
                bannerLayout.setBackgroundResource(R.drawable.novel_bg_reader_top_notice_view_800_day);
            }
        }
        if (null != nightMaskView) {
            nightMaskView.setVisibility(isNight ? View.VISIBLE : View.GONE);
        }
    }
}
