package com.lanlevio.cleaner.common.feed;

import com.baidu.mobads.sdk.api.IBasicCPUData;

import app.analytics.event.AnalyticsEvent;

/**
 * 百度信息流统计：请求、加载、展示与点击，按所在页面(tag)上报；推广条目单独计
 */
public class AdStatsReporter {

    public static boolean isAppAd(IBasicCPUData item) {
        return "ad".equalsIgnoreCase(item.getType());
    }

    public static void reportRequest(String tag) {
        report("feeds_request", tag);
    }

    public static void reportLoaded(String tag) {
        report("feeds_loaded", tag);
    }

    public static void reportShow(String tag) {
        report("feeds_show", tag);
    }

    public static void reportClick(String tag) {
        report("feeds_click", tag);
    }

    public static void reportAppShow(String tag) {
        report("feeds_ad_show", tag);
    }

    public static void reportAppClick(String tag) {
        report("feeds_ad_click", tag);
    }

    private static void report(String event, String tag) {
        AnalyticsEvent.create(event).put("position", tag).send();
    }
}
