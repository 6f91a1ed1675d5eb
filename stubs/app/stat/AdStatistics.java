package app.stat;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import reader.lib.core.stat.AdStatUtil;

/**
 * Stand-in for the novel SDK's incentive video statistics: monitor urls are requested with the
 * play progress filled in, the other reports become log records.
 */
public final class AdStatistics {
    public static void reportMonitor(List<String> urls, int progress, String extInfo, int duration) {
        if (urls == null) {
            return;
        }
        final List<String> filled = new ArrayList<>();
        for (String url : urls) {
            filled.add(url.replace("__PROGRESS__", String.valueOf(progress))
                    .replace("__DURATION__", String.valueOf(duration)));
        }
        AdStatUtil.record("monitor " + filled + " " + extInfo);
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (String url : filled) {
                    try {
                        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                        c.getResponseCode();
                        c.disconnect();
                    } catch (Exception e) {
                        AdStatUtil.record("monitor failed " + url);
                    }
                }
            }
        }, "ad-monitor").start();
    }

    public static void reportClose(String page, String source, String position, String logExtra) {
        AdStatUtil.record("close " + page + " " + source + " at " + position + " " + logExtra);
    }

    public static void reportPlayTime(String source, String position, String duration, String logExtra) {
        AdStatUtil.record("playtime " + source + " " + position + "/" + duration + " " + logExtra);
    }
}
