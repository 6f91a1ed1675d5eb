/*
 * Shows one play-icon image whose drawable follows night mode. initView caches the ImageView found
 * by id, and updateTheme picks the day or night drawable for it. The other lifecycle hooks are
 * empty, so the view handles no attributes, listeners or attach work of its own.
 */
package com.baidu.searchbox.novel.ad.video.vv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.baidu.searchbox.novel.common.widget.BaseNovelCustomView;
import com.example.novelaarmerge.R;

/**
 * Description: View of VV play icon
 */
public class NovelAdVvPlayIconView extends BaseNovelCustomView {
    public ImageView playIcon;

    public NovelAdVvPlayIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void parseAttributes(AttributeSet attrs) {

    }

    @Override
    public void initView() {
        playIcon = (ImageView) findViewById(R.id.iv_play_icon);
    }

    @Override
    public void bindListeners() {

    }

    @Override
    public void onAttach() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.novel_view_ad_vv_play_icon;
    }

    @Override
    public boolean supportsNightMode() {
        return true;
    }

    @Override
    public void updateTheme() {
        // Skips theming when the lookup found no iv_play_icon child, which would otherwise throw a
        // NullPointerException.
        if (playIcon != null) {
            playIcon.setImageResource(isNightMode() ? R.drawable.novel_ic_video_play_icon_night :
                    R.drawable.novel_ic_video_play_icon_day);
        }
    }
}
