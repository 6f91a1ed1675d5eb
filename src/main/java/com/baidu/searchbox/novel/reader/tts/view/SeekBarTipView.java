/*
 * A tooltip over a seek bar that shows or hides a text and slides it sideways to follow the
 * current progress, by changing the container's left padding. It starts hidden and reapplies its
 * text colour and background when created and on every night-mode change.
 */
package com.baidu.searchbox.novel.reader.tts.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.searchbox.novel.common.widget.BaseNovelCustomView;
import com.example.novelaarmerge.R;

import novel.common.ui.theme.resource.ResourceUtil;

public class SeekBarTipView extends BaseNovelCustomView {

    public TextView tipText;

    public RelativeLayout containerLayout;

    public SeekBarTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initAttrs(AttributeSet attrs) {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.novel_voice_player_seekbar_tip_layout;
    }

    @Override
    public void initViews() {
        tipText = (TextView) findViewById(R.id.novel_voice_tv_seekbar_tip);
        containerLayout = (RelativeLayout) findViewById(R.id.novel_voice_rl_seekbar_tip_container);
        // Starts hidden until showTip is called.
        setVisibility(GONE);
        applyTheme();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onNightModeChanged() {
        applyTheme();
    }

    @Override
    public void initListeners() {

    }

    /**
     * 显示提示语
     */
    public void showTip(String tip) {
        if (tipText != null) {
            tipText.setText(tip);
        }
        setVisibility(VISIBLE);
    }

    /**
     * 隐藏提示语
     */
    public void hideTip() {
        setVisibility(GONE);
    }

    /**
     * 根据progress移动
     */
    public void updateProgress(int progress, int max) {
        if (tipText != null && containerLayout != null) {
            // Shifts the tip across the free width in proportion to progress. For example, a
            // container of 600 and a tip of 100 with progress 30 of max 100 give 500 * 30 / 100 =
            // 150 px. This is integer division, so max must not be zero, and before layout both
            // widths are 0, which gives an offset of 0.
            int width = (int) ((containerLayout.getWidth() - tipText.getWidth()) * progress / max);
            containerLayout.setPadding(width, 0, 0, 0);
        }
    }

    /**
     * 应用theme
     */
    public final void applyTheme() {
        if (tipText != null) {
            tipText.setTextColor(ResourceUtil.getColor(R.color.NC10));
            tipText.setBackground(ResourceUtil.getDrawable(R.drawable.novel_voice_seekbar_tip_bg));
        }
    }
}
