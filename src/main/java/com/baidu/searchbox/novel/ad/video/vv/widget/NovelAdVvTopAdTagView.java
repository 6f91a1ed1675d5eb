/*
 * Shows the ad tag text at the top of a VV ad. initView caches the TextView found by id, and
 * updateTheme colours it half-alpha white in night mode and opaque white by day. No attributes,
 * listeners or attach work are handled.
 */
package com.baidu.searchbox.novel.ad.video.vv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.baidu.searchbox.novel.common.widget.BaseNovelCustomView;
import com.example.novelaarmerge.R;

/**
 * Description: View of VV AD Tag
 */
public class NovelAdVvTopAdTagView extends BaseNovelCustomView {
    public TextView adTagText;

    public NovelAdVvTopAdTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void parseAttributes(AttributeSet attrs) {

    }

    @Override
    public void initView() {
        adTagText = (TextView) findViewById(R.id.tv_ad_tag);
    }

    @Override
    public void bindListeners() {

    }

    @Override
    public void onAttach() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.novel_view_ad_vv_top_ad_tag;
    }

    @Override
    public boolean supportsNightMode() {
        return true;
    }

    @Override
    public void updateTheme() {
        boolean isNightMode = isNightMode();
        // Skips the colour change if no tv_ad_tag child was found.
        if (adTagText != null) {
            adTagText.setTextColor(isNightMode ? 0x7fffffff : 0xffffffff);
        }
    }
}
