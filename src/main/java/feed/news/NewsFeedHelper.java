/*
 * Collects static helpers for a news feed: two fixed channel lists, event reports sent through
 * ApiClient, a check for ad items in feed data, and a per-install feed id kept in the board_cache
 * preferences. The lists are built once in the static initializer. The other methods share no
 * state except that preference entry.
 */
package feed.news;

import android.text.TextUtils;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.pribeza.board.model.NewsChannel;

import java.util.UUID;

import sdk.core.base.net.ApiClient;
import sdk.core.base.net.RequestParams;
import app.base.common.util.PreferenceCache;

public class NewsFeedHelper {

    public static final NewsChannel[] feedChannels;
    public static final NewsChannel[] alternateChannels;

    static {
        // Each entry pairs a channel id with its display title, and the array keeps the order
        // written here.
        feedChannels = new NewsChannel[]{
                new NewsChannel(1022, "推荐"),

                new NewsChannel(1081, "热讯"),
                new NewsChannel(1043, "健康"),
                new NewsChannel(1042, "母婴"),
                new NewsChannel(1035, "生活"),
                new NewsChannel(1007, "汽车"),
                new NewsChannel(1006, "财经"),
                new NewsChannel(1013, "科技"),
                new NewsChannel(1025, "搞笑"),
                new NewsChannel(1080, "本地")
        };

        alternateChannels = new NewsChannel[]{
                new NewsChannel(1057, "推荐"),
                new NewsChannel(1064, "观天下"),
                new NewsChannel(1088, "广场舞"),
                new NewsChannel(1060, "影视"),
                new NewsChannel(1059, "搞笑"),
                new NewsChannel(1066, "生活"),
                new NewsChannel(1063, "社会")
        };
    }

    public static void logFeedMessage(String message) {
    }

    public static void logFeedDebug(String message) {
    }

    /**
     * Each reportEventNN method builds the same request and differs only in the event id. It
     * passes null as the callback, so no result is handled here.
     */
    public static void reportEvent92(String eventName) {
        RequestParams.RequestParamsBuilder builder = new RequestParams.RequestParamsBuilder();
        builder.setEventId("9000000092");
        builder.setEventName(eventName);
        ApiClient.send("", builder.build(), null);
    }


    public static void reportEvent90(String eventName) {
        RequestParams.RequestParamsBuilder builder = new RequestParams.RequestParamsBuilder();
        builder.setEventId("9000000090");
        builder.setEventName(eventName);
        ApiClient.send("", builder.build(), null);
    }


    public static void reportEvent87(String eventName) {
        RequestParams.RequestParamsBuilder builder = new RequestParams.RequestParamsBuilder();
        builder.setEventId("9000000087");
        builder.setEventName(eventName);
        ApiClient.send("", builder.build(), null);
    }


    public static void reportEvent86(String eventName) {
        RequestParams.RequestParamsBuilder builder = new RequestParams.RequestParamsBuilder();
        builder.setEventId("9000000086");
        builder.setEventName(eventName);
        ApiClient.send("", builder.build(), null);
    }


    public static boolean isAdItem(IBasicCPUData basicCPUData) {
        // Calling equalsIgnoreCase on the literal means a null type gives false rather than an
        // exception, and "AD" also counts as an ad.
        return "ad".equalsIgnoreCase(basicCPUData.getType());
    }

    public static String getFeedUuid() {
        PreferenceCache preferenceCache = PreferenceCache.get("board_cache");
        String string = preferenceCache.getString("SP_KEY_BAI_DU_FEEDS_UUID", "");
        // An empty stored value is treated like a missing one, so a new id is generated and saved.
        if (TextUtils.isEmpty(string)) {
            // Takes a random UUID's 32 hex digits with the dashes removed and keeps the first 16;
            // later calls read this stored value back.
            string = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            preferenceCache.putString("SP_KEY_BAI_DU_FEEDS_UUID", string);
        }
        return string;
    }
}
