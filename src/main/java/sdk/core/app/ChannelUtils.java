package sdk.core.app;

import android.app.Application;

import sdk.core.base.net.ApiClient;

/**
 * The channel of this install: the one the app's API client reports. No ad attribution service
 * answers this app, so a registered callback hears of an organic install: the first channel is
 * that channel, with no ad channel, media or union site.
 */
public class ChannelUtils {

    public interface ChannelCallback {
        void onChannel(String firstChannel, String adChannel, String adMedia, String mediaUnionSite);
    }

    public static String getChannel(Application application) {
        return ApiClient.channel;
    }

    public static String getChannelClientSmall(Application application) {
        return ApiClient.channel;
    }

    public static void registerCallback(ChannelCallback callback) {
        callback.onChannel(ApiClient.channel, null, null, null);
    }
}
