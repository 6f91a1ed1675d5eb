/*
 * An operation-style top notice whose background image either comes from a remote URL or is a
 * bundled night drawable. initViews binds the text views and three image views. Each image view
 * has the global color filter turned off. applyNightMode chooses the background source from the
 * mode and the imageUrl field. Callers must assign imageUrl before applyNightMode runs, since
 * nothing in this class sets it.
 */
package com.baidu.searchbox.novel.reader.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.baidu.searchbox.noveladapter.fresco.NovelContainerImageView;
import com.example.novelaarmerge.R;

public class NovelReaderTopNoticeViewOptA extends NovelReaderTopNoticeBaseView {

    public View placeholderView;
    /**
     * The remote background address. It is read only by applyNightMode, and an empty or null value
     * leaves the background untouched.
     */
    public String imageUrl;
    public TextView titleView;
    public TextView descView;
    public TextView buttonView;
    public NovelContainerImageView backgroundImage;
    public NovelContainerImageView iconImage;
    public NovelContainerImageView buttonBgImage;
    public View nightMaskView;

    public NovelReaderTopNoticeViewOptA(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initViews() {
        placeholderView = findViewById(R.id.v_top_placeholder_view);
        titleView = (TextView) findViewById(R.id.tv_title);
        descView = (TextView) findViewById(R.id.tv_desc);
        buttonView = (TextView) findViewById(R.id.tv_button);
        nightMaskView = findViewById(R.id.v_night_mask);
        backgroundImage = (NovelContainerImageView) findViewById(R.id.sd_background);
        iconImage = (NovelContainerImageView) findViewById(R.id.sd_icon);
        buttonBgImage = (NovelContainerImageView) findViewById(R.id.sd_button_bg);
        // The same opt-out is applied separately to the background, icon and button-background
        // images, each guarded because its id may be missing.
        if (null != backgroundImage) {
            backgroundImage.setUseGlobalColorFilter(false);
        }
        if (null != iconImage) {
            iconImage.setUseGlobalColorFilter(false);
        }
        if (null != buttonBgImage) {
            buttonBgImage.setUseGlobalColorFilter(false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.novel_view_reader_top_notice_operation_a;
    }

    @Override
    public void applyNightMode() {
        boolean isNight = isNightMode();
        if (null != placeholderView) {
            if (isNight) {
                placeholderView.setBackgroundColor(0xFF100A08);
            } else {
                placeholderView.setBackgroundColor(0xFFFDF0EB);
            }
        }
        // TextUtils.isEmpty treats null and "" alike. So a notice without a URL keeps its
        // layout-defined background in both modes, and the night drawable never appears for it.
        if (null != backgroundImage &&
                !TextUtils.isEmpty(imageUrl)) {
            // For example, with imageUrl set, night mode shows the bundled operate_a_night
            // drawable, and switching back to day calls setImageURI(imageUrl) again to reload the
            // remote image.
            if (isNight) {
                backgroundImage.setImageResource(R.drawable.novel_bg_reader_top_notice_operate_a_night);
            } else {
                backgroundImage.setImageURI(imageUrl);
            }
        }
        if (null != nightMaskView) {
            nightMaskView.setVisibility(isNight ? View.VISIBLE : View.GONE);
        }
    }
}
