/*
 * A VIP top notice with title, description and button text views over a banner. Its banner
 * background is set once in initViews through SkinBackgroundLoader, using the VIP day resource
 * name. applyNightMode later adjusts only the placeholder color and the mask visibility. There is
 * no image view here, so there is no color-filter setup.
 */
package com.baidu.searchbox.novel.reader.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.novelaarmerge.R;

import novel.sdk.core.skin.resource.background.SkinBackgroundLoader;

public class NovelReaderTopNoticeViewVIP extends NovelReaderTopNoticeBaseView {

    public View placeholderView;
    public RelativeLayout bannerLayout;
    public TextView titleView;
    public TextView descView;
    public TextView buttonView;

    public View nightMaskView;

    public NovelReaderTopNoticeViewVIP(Context context, AttributeSet attrs) {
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
        // The loader runs after every findViewById, so bannerLayout is already bound when it is
        // passed in. Night mode never re-applies this background.
        SkinBackgroundLoader skinManager = new SkinBackgroundLoader();
        skinManager.applyBackground(getContext(), getResources(), bannerLayout, "novel_bg_reader_top_notice_view_vip_day");
    }

    @Override
    public int getLayoutId() {
        return R.layout.novel_view_reader_top_notice_vip;
    }

    @Override
    public void applyNightMode() {
        boolean isNight = isNightMode();
        // The same placeholder colors as the other variants keep the area above the banner
        // consistent across notice types.
        if (null != placeholderView) {
            if (isNight) {
                placeholderView.setBackgroundColor(0xFF100A08);
            } else {
                placeholderView.setBackgroundColor(0xFFFDF0EB);
            }
        }
        if (null != nightMaskView) {
            nightMaskView.setVisibility(isNight ? View.VISIBLE : View.GONE);
        }
    }
}
