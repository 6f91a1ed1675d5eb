/*
 * A floating menu button for the voice player. Taps on the inner image button are tracked and then
 * passed to one stored outside listener, with this whole view as the source. The icon is set on
 * creation and set again on each night-mode change.
 */
package com.baidu.searchbox.novel.reader.tts.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.searchbox.novel.common.widget.BaseNovelCustomView;
import com.baidu.searchbox.noveladapter.ui.NovelSelectorImageButton;
import com.example.novelaarmerge.R;

import novel.common.ui.theme.resource.ResourceUtil;

import tracker.aop.view.click.ClickTracker;

public class VoiceMenuFloatView extends BaseNovelCustomView {

    public NovelSelectorImageButton menuButton;

    public OnClickListener clickListener;

    /**
     * Only for creation in code, since no attributes are passed.
     */
    public VoiceMenuFloatView(Context context) {
        super(context, null);
    }

    /**
     * Stores the listener instead of registering it, so it receives only the inner button's taps
     * and none on this view's own area.
     */
    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void initAttrs(AttributeSet attrs) {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.novel_voice_player_float_menu_layout;
    }

    @Override
    public void initViews() {
        menuButton = findViewById(R.id.novel_voice_sib_float_menu);
        applyIcon();
        menuButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                if (clickListener != null) {
                    // Passes this float view, not the button, so the listener sees the view it
                    // registered on.
                    clickListener.onClick(VoiceMenuFloatView.this);
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onNightModeChanged() {
        applyIcon();
    }

    @Override
    public void initListeners() {

    }

    /**
     * 应用图标
     */
    public final void applyIcon() {
        // Fetches the drawable again on each call so the icon matches the current theme.
        menuButton.setImageDrawable(ResourceUtil.getDrawable(R.drawable.novel_video_player_float_menu));
    }
}
