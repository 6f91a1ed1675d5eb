/*
 * Builds parameter maps for the gold endpoints and posts each one to the "api/" path through
 * ApiClient, handing the response to the caller's callback. Every request carries the current user
 * id from ApiClient. The config and config-detail calls also send the app version code, the
 * channel and a fixed SDK version code. No state is kept between calls, so they can be made in any
 * order.
 */
package app.gold.api;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

import sdk.core.base.AppContext;
import sdk.core.base.util.ClickUtil;
import sdk.core.base.net.ApiClient;
import sdk.core.base.net.ResultCallback;

public final class GoldApi {

    public static void fetchAppGoldConfig(ResultCallback<String> callback) {
        Application application = AppContext.getApplication();
        Map<String, Object> params = new HashMap<>();
        params.put("appId", ApiClient.appId);
        params.put("appUserId", ApiClient.getUserId());
        // The version code is read from the Application and sent as a string, while ids and counts
        // below are sent as ints.
        params.put("appVersion", String.valueOf(ClickUtil.getVersionCode(application)));
        params.put("channel", ApiClient.channel);
        // The SDK version code is the literal 398 here and in fetchAppGoldConfigDetail, so a
        // change must be made in both places.
        params.put("sdkVersionCode", 398);

        ApiClient.post("api/", "getAppGoldConfig", params, callback);
    }

    /**
     * Unlike the other calls, this one sends no appId, only the user id and the config id.
     */
    public static void fetchCumulativeGoldRecord(int configId, ResultCallback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("appUserId", ApiClient.getUserId());
        params.put("configId", configId);

        ApiClient.post("api/", "getCumulativeGoldRecord", params, callback);
    }

    /**
     * The id parameter is sent under the key "recordId".
     */
    public static void useGoldRecord(int id, ResultCallback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("appId", ApiClient.appId);
        params.put("appUserId", ApiClient.getUserId());
        params.put("recordId", id);

        ApiClient.post("api/", "useGoldRecord", params, callback);
    }

    public static void fetchAppGoldConfigDetail(int id, ResultCallback<String> callback) {
        Application application = AppContext.getApplication();
        Map<String, Object> params = new HashMap<>();
        params.put("appId", ApiClient.appId);
        params.put("appUserId", ApiClient.getUserId());
        params.put("appVersion", String.valueOf(ClickUtil.getVersionCode(application)));
        params.put("channel", ApiClient.channel);
        params.put("sdkVersionCode", 398);
        params.put("configId", id);

        ApiClient.post("api/", "getAppGoldConfigDetail", params, callback);
    }

    /**
     * All three ints are passed through unchanged. notAddJustReport is an int rather than a
     * boolean, and none of the values is checked here.
     */
    public static void addAppGold(int awardValue, int configId, int notAddJustReport, ResultCallback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("appId", ApiClient.appId);
        params.put("appUserId", ApiClient.getUserId());
        params.put("awardValue", awardValue);
        params.put("configId", configId);
        params.put("notAddJustReport", notAddJustReport);

        ApiClient.post("api/", "addAppGold", params, callback);
    }


}
