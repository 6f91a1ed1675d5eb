/*
 * Shows a replay button made of an icon and a label, both restyled for day or night by
 * updateTheme. initView caches the two children found by id, and the view binds no listeners of
 * its own.
 */
package com.baidu.searchbox.novel.ad.video.vv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.searchbox.novel.common.widget.BaseNovelCustomView;
import com.example.novelaarmerge.R;

/**
 * Description: View of VV replay btn
 */
public class NovelAdVvReplayBtnView extends BaseNovelCustomView {
    public ImageView replayIcon;
    public TextView replayText;

    public NovelAdVvReplayBtnView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void parseAttributes(AttributeSet attrs) {

    }

    @Override
    public void initView() {
        replayIcon = (ImageView) findViewById(R.id.iv_replay_icon);
        replayText = (TextView) findViewById(R.id.tv_replay_text);
    }

    @Override
    public void bindListeners() {

    }

    @Override
    public void onAttach() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.novel_view_ad_vv_replay_btn;
    }

    @Override
    public boolean supportsNightMode() {
        return true;
    }

    @Override
    public void updateTheme() {
        // Reads the night-mode flag once, so the icon and the label are themed from the same
        // value.
        boolean isNightMode = isNightMode();
        if (replayIcon != null) {
            replayIcon.setImageResource(
                    isNightMode ? R.drawable.novel_ic_vv_replay_btn_night : R.drawable.novel_ic_vv_replay_btn_day);
        }
        if (replayText != null) {
            // The label colour matches the other VV overlays: half-alpha white at night, opaque
            // white by day.
            replayText.setTextColor(isNightMode ? 0x7fffffff : 0xffffffff);
        }
    }
}
