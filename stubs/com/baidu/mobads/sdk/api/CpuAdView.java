package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;

/**
 * Stand-in for the Baidu content SDK's content page view (its web pages can't be had here): on
 * requestData it loads the first page of its channel through the NativeCPUManager stand-in and
 * lists the items' titles, reporting each shown item as a content (or ad) impression and a tap as
 * a click; a failed load is reported through loadDataError.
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
    private final NativeCPUManager manager;
    private final int channelId;

    public CpuAdView(Context context, String appId, int channelId, CPUWebAdRequestParam param,
                     final CpuAdViewInternalStatusListener listener) {
        super(context);
        this.channelId = channelId;
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        addView(list);
        manager = new NativeCPUManager(context, appId, new NativeCPUManager.CPUAdListener() {
            @Override
            public void onAdLoaded(List<IBasicCPUData> items) {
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
            }

            @Override
            public void onAdError(String message, int code) {
                listener.loadDataError(message);
            }

            @Override
            public void onDisLikeAdClick(int reason, String message) {
            }

            @Override
            public void onAdStatusChanged(String status) {
            }

            @Override
            public void onVideoDownloadSuccess() {
            }

            @Override
            public void onVideoDownloadFailed() {
            }
        });
    }

    public void requestData() {
        manager.loadAd(1, channelId, true);
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        list.removeAllViews();
    }
}
