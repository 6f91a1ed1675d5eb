package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Baidu content SDK's feed loader (the content servers can't be had here). A page
 * is answered on the main thread with pageSize items (PAGE_SIZE unless set) made from the
 * channel's line in cpu_channels.txt and the page number: item n of a channel (counted over all
 * pages) is about its topic n (cycling), which is also its hot word; when ads are asked for,
 * every fifth item is an ad. Without an app id, for a channel not in the file or for a page below 1, the load fails.
 */
public class NativeCPUManager {
    public static final int PAGE_SIZE = 10;
    /** Channel id to its name followed by its topics. */
    static final Map<Integer, String[]> CHANNELS = new HashMap<>();

    static {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                NativeCPUManager.class.getResourceAsStream("cpu_channels.txt"), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                if (!line.startsWith("#")) {
                    String[] words = line.split(" ");
                    CHANNELS.put(Integer.parseInt(words[0]), Arrays.copyOfRange(words, 1, words.length));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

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
            List<IBasicCPUData> items = page(channelId, page, pageSize, withAds);
            if (items == null) {
                listener.onAdError("unknown channel " + channelId, 3);
                return;
            }
            listener.onAdLoaded(items);
        });
    }

    /** The items of a page of a channel, null for a channel not in the file. */
    static List<IBasicCPUData> page(int channelId, int page, int pageSize, boolean withAds) {
        String[] channel = CHANNELS.get(channelId);
        if (channel == null) {
            return null;
        }
        List<IBasicCPUData> items = new ArrayList<>();
        for (int i = 1; i <= pageSize; i++) {
            int n = (page - 1) * pageSize + i;
            boolean ad = withAds && i % 5 == 0;
            String topic = channel[1 + (n - 1) % (channel.length - 1)];
            items.add(new IBasicCPUData(ad ? "ad" : "news", (ad ? "推广｜" : channel[0] + "｜") + topic + " " + n, topic));
        }
        return items;
    }
}
