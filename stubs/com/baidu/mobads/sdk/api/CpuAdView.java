package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;

/**
 * Stand-in for the Baidu content SDK's content page view (its web pages can't be had here): on
 * requestData it lists the titles of its channel's first page (the NativeCPUManager stand-in's
 * data), reporting each shown item as a content (or ad) impression and a tap as a click; without
 * an app id or for a channel the data does not know, it reports loadDataError.
 */
public class CpuAdView extends ScrollView {

    public interface CpuAdViewInternalStatusListener {
        void loadDataError(String message);

        void onAdImpression(String impressionAdNums);

        void onAdClick();

        void onContentImpression(String impressionContentNums);

        void onContentClick();
    }

    private final LinearLayout list;
    private final String appId;
    private final int channelId;
    private final CpuAdViewInternalStatusListener listener;

    public CpuAdView(Context context, String appId, int channelId, CPUWebAdRequestParam param,
                     CpuAdViewInternalStatusListener listener) {
        super(context);
        this.appId = appId;
        this.channelId = channelId;
        this.listener = listener;
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        addView(list);
    }

    public void requestData() {
        new Handler(Looper.getMainLooper()).post(() -> {
            List<IBasicCPUData> items = TextUtils.isEmpty(appId) ? null
                    : NativeCPUManager.page(channelId, 1, NativeCPUManager.PAGE_SIZE, true);
            if (items == null) {
                listener.loadDataError("no content for channel " + channelId);
                return;
            }
            for (IBasicCPUData item : items) {
                final boolean ad = "ad".equals(item.getType());
                TextView title = new TextView(getContext());
                title.setText(item.getTitle());
                title.setTextSize(17);
                title.setPadding(40, 30, 40, 30);
                title.setOnClickListener(v -> {
                    if (ad) {
                        listener.onAdClick();
                    } else {
                        listener.onContentClick();
                    }
                });
                list.addView(title);
                if (ad) {
                    listener.onAdImpression("1");
                } else {
                    listener.onContentImpression("1");
                }
            }
        });
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        list.removeAllViews();
    }
}
