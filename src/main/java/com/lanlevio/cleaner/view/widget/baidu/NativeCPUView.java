package com.lanlevio.cleaner.view.widget.baidu;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.lanlevio.cleaner.common.feed.AdStatsReporter;

import adsdk.config.AdConfig;
import tp.ican.board.R;

/**
 * 百度信息流的一条：标题，下面一行是热词，推广条目标"广告"
 */
public class NativeCPUView extends LinearLayout {
    private final TextView title;
    private final TextView source;

    public NativeCPUView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        title = new TextView(context);
        title.setTextColor(Color.BLACK);
        title.setTextSize(17);
        addView(title);
        source = new TextView(context);
        source.setTextColor(Color.GRAY);
        source.setTextSize(12);
        addView(source);
    }

    public void bind(IBasicCPUData item, AdConfig config) {
        title.setText(item.getTitle());
        source.setText(AdStatsReporter.isAppAd(item) ? getContext().getString(R.string.cleaner_feed_ad) : item.getHotWord());
    }
}
