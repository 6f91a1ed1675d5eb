/*
 * Shows the remaining-time text of a VV ad and hides the whole view when there is nothing to show.
 * setRemainTime is the entry point: it writes the text, calls updateTheme only when the view turns
 * visible, and switches between VISIBLE and GONE.
 */
package com.baidu.searchbox.novel.ad.video.vv.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.baidu.searchbox.novel.common.widget.BaseNovelCustomView;
import com.example.novelaarmerge.R;

/**
 * Description: View of VV ad remain time view
 */
public class NovelAdVvRemainTimeView extends BaseNovelCustomView {
    public TextView remainTimeText;

    public NovelAdVvRemainTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void parseAttributes(AttributeSet attrs) {

    }

    @Override
    public void initView() {
        remainTimeText = (TextView) findViewById(R.id.tv_ad_remain_time);
    }

    @Override
    public void bindListeners() {

    }

    @Override
    public void onAttach() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.novel_view_ad_vv_remain_time;
    }

    @Override
    public boolean supportsNightMode() {
        return true;
    }

    @Override
    public void updateTheme() {
        boolean isNightMode = isNightMode();
        if (remainTimeText != null) {
            // Night mode uses white at about half alpha (0x7f of 0xff), day mode opaque white.
            remainTimeText.setTextColor(isNightMode ? 0x7fffffff : 0xffffffff);
        }
    }

    public void setRemainTime(boolean isVisible, String timeText) {
        // 0 and 8 are View.VISIBLE and View.GONE. With (true, "00:15") on a view that is already
        // visible, the text is set and the method returns early, skipping updateTheme and
        // setVisibility. With false, or with a null or empty text, the old text stays and the view
        // is set GONE.
        int visibility = 0;
        if (!isVisible || TextUtils.isEmpty(timeText)) {
            visibility = 8;
        } else {
            if (remainTimeText != null) {
                remainTimeText.setText(timeText);
            }
            if (getVisibility() == visibility) {
                return;
            }
            updateTheme();
        }
        setVisibility(visibility);
    }
}
