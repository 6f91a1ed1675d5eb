package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu content SDK's feed loader (the content servers can't be had here). A page
 * is answered on the main thread with PAGE_SIZE items made from the channel id and the page
 * number: item n of channel c is the n-th of the channel, counted over all pages; when ads are
 * asked for, every fifth item is an ad. Without an app id, or for a page below 1, the load fails.
 */
public class NativeCPUManager {
    public static final int PAGE_SIZE = 10;

    public interface CPUAdListener {
        void onAdLoaded(List<IBasicCPUData> list);

        void onAdError(String message, int code);

        void onDisLikeAdClick(int reason, String message);

        void onAdStatusChanged(String status);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final String appId;
    private final CPUAdListener listener;
    CPUAdRequest request;
    int timeoutMillis;
    boolean lpDarkMode;
    CpuLpFontSize lpFontSize = CpuLpFontSize.REGULAR;
    /** Items a page: PAGE_SIZE unless set. */
    int pageSize = PAGE_SIZE;

    public NativeCPUManager(Context context, String appId, CPUAdListener listener) {
        this.appId = appId;
        this.listener = listener;
    }

    public void setRequestParameter(CPUAdRequest request) {
        this.request = request;
    }

    public void setRequestTimeoutMillis(int millis) {
        timeoutMillis = millis;
    }

    public void setLpDarkMode(boolean dark) {
        lpDarkMode = dark;
    }

    public void setLpFontSize(CpuLpFontSize size) {
        lpFontSize = size;
    }

    public void setPageSize(int size) {
        pageSize = size;
    }

    public void loadAd(final int page, final int channelId, final boolean withAds) {
        main.post(() -> {
            if (TextUtils.isEmpty(appId)) {
                listener.onAdError("no app id", 1);
                return;
            }
            if (page < 1) {
                listener.onAdError("page " + page + " is below 1", 2);
                return;
            }
            List<IBasicCPUData> items = new ArrayList<>();
            for (int i = 1; i <= pageSize; i++) {
                int n = (page - 1) * pageSize + i;
                boolean ad = withAds && i % 5 == 0;
                items.add(new IBasicCPUData(ad ? "ad" : "news",
                        (ad ? "推广 " : "资讯 ") + channelId + "-" + n,
                        "热词 " + channelId + "-" + n));
            }
            listener.onAdLoaded(items);
        });
    }
}
