/*
 * A gift-reward top notice that binds its layout's views in initViews, much like the add-shelf
 * variant. Here the banner background comes from SkinBackgroundLoader during initViews rather than
 * from applyNightMode. As a result, a later night-mode switch only recolors the placeholder and
 * toggles the mask; the banner keeps whatever background was applied at init.
 */
package com.baidu.searchbox.novel.reader.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.searchbox.noveladapter.fresco.NovelContainerImageView;
import com.example.novelaarmerge.R;

import novel.sdk.core.skin.resource.background.SkinBackgroundLoader;

public class NovelReaderTopNoticeViewGiftReward extends NovelReaderTopNoticeBaseView {

    public View placeholderView;
    public RelativeLayout bannerLayout;
    public TextView titleView;
    public TextView buttonView;
    public NovelContainerImageView iconImage;

    public View nightMaskView;

    public NovelReaderTopNoticeViewGiftReward(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initViews() {
        placeholderView = findViewById(R.id.v_top_placeholder_view);
        titleView = (TextView) findViewById(R.id.tv_title);
        buttonView = (TextView) findViewById(R.id.tv_button);
        nightMaskView = findViewById(R.id.v_night_mask);
        // This variant looks up the icon under sd_icon, while the add-shelf variant uses sdv_icon.
        iconImage = (NovelContainerImageView) findViewById(R.id.sd_icon);
        bannerLayout = (RelativeLayout) findViewById(R.id.rl_banner_layout);
        if (null != iconImage) {
            iconImage.setUseGlobalColorFilter(false);
        }
        // The background is applied once, by resource name, and the day name is passed whatever
        // the current mode is. applyNightMode never re-applies it, so the night look depends on
        // the mask view.
        SkinBackgroundLoader skinManager = new SkinBackgroundLoader();
        skinManager.applyBackground(getContext(), getResources(), bannerLayout, "novel_bg_reader_top_notice_view_gift_reward_day");
    }

    @Override
    public int getLayoutId() {
        return R.layout.novel_view_reader_top_notice_gift_reward;
    }

    @Override
    public void applyNightMode() {
        // No banner branch here: only the placeholder color and the mask respond to the mode.
        boolean isNight = isNightMode();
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
