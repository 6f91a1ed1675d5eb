package sdk.core.base.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.sdk.common.net.ApiResponse;
import data.remote.api.LoginInfo;
import sdk.core.base.AppContext;

/**
 * The app's backend client. Every call is a POST of a JSON body to base URL + path; the server
 * answers {"code": 200, "msg": "...", "data": ...}. Requests run off the main thread and the
 * callback (may be null) runs on the main thread.
 * <p>
 * The base URL comes from the system property {@value #KEY_BASE_URL}, read on every request.
 */
public final class ApiClient {

    public static final String KEY_BASE_URL = "board.api.url";
    public static final String DEFAULT_BASE_URL = "https://api.board.example/";
    public static final int CODE_OK = 200;
    /** The server could not be reached. */
    public static final int CODE_NO_NETWORK = -1;
    /** The server answered something that is not the expected JSON. */
    public static final int CODE_BAD_RESPONSE = -2;

    /** 1: test, 2: gray, 3: production (shown and switched by the debug page). */
    public static int serverType = 3;
    public static String channel = "";
    public static String appId = "";

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "api-client");
        thread.setDaemon(true);
        return thread;
    });

    private ApiClient() {
    }

    public static String getBaseUrl() {
        String url = System.getProperty(KEY_BASE_URL, DEFAULT_BASE_URL);
        return url.endsWith("/") ? url : url + "/";
    }

    public static String getUserId() {
        return AppContext.getInstance().getUserId();
    }

    public static String getAppUserId() {
        return getUserId();
    }

    // ---- events ----

    public static void reportEvent(String userId, RequestParams params, ResultCallback<? super String> callback) {
        event(userId, params, callback);
    }

    public static void reportEvent(Context context, RequestParams params, ResultCallback<? super String> callback) {
        event(null, params, callback);
    }

    public static void send(String userId, RequestParams params, ResultCallback<? super String> callback) {
        event(userId, params, callback);
    }

    public static void request(String userId, RequestParams params, ResultCallback<? super String> callback) {
        event(userId, params, callback);
    }

    public static void request(Context context, RequestParams params, ResultCallback<? super String> callback) {
        event(null, params, callback);
    }

    public static void report(Context context, RequestParams params, ResultCallback<? super String> callback) {
        event(null, params, callback);
    }

    /**
     * Reports to reportUrl when one is given (the withdraw config names its own report address),
     * else to the app's event path.
     */
    public static void report(String reportUrl, RequestParams params, ResultCallback<? super String> callback) {
        enqueue(TextUtils.isEmpty(reportUrl) ? "api/reportEvent" : reportUrl, params.values, callback);
    }

    private static void event(String userId, RequestParams params, ResultCallback<? super String> callback) {
        Map<String, Object> values = new HashMap<>(params.values);
        if (!TextUtils.isEmpty(userId)) {
            values.put("uid", userId);
        }
        enqueue("api/reportEvent", values, callback);
    }

    // ---- config and user ----

    public static void fetchConfig(ResultCallback<? super String> callback) {
        enqueue("api/getConfig", params(), callback);
    }

    public static void fetchWxAppInfo(ResultCallback<? super String> callback) {
        fetchConfig(callback);
    }

    /**
     * The statement texts; the first value is the request's scene, empty for the app statement.
     */
    public static void request(String scene, String appId, String isIncrement, String newsId, String uid,
                               ResultCallback<? super String> callback) {
        enqueue("api/getStatementConfig", params("scene", scene, "appId", appId,
                "isIncrement", isIncrement, "newsId", newsId, "uid", uid), callback);
    }

    /**
     * Signs in (a new user on first use); the session it answers is kept in AppContext before the
     * callback runs.
     */
    public static void requestLogin(final ResultCallback<? super String> callback) {
        enqueue("api/login", params(), new ResultCallback<String>() {
            @Override
            public void onSuccess(int code, String data) {
                LoginInfo info = LoginInfo.parse(data);
                if (info != null) {
                    AppContext.getInstance().setLoginInfo(info);
                }
                if (callback != null) {
                    callback.onSuccess(code, data);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                if (callback != null) {
                    callback.onFailure(code, message);
                }
            }
        });
    }

    public static void fetchUserInfo(ResultCallback<? super String> callback) {
        enqueue("api/getUserInfo", params(), callback);
    }

    public static void requestUserInfo(ResultCallback<? super String> callback) {
        fetchUserInfo(callback);
    }

    public static void bindUser(String userId, String appType, String headImgUrl, String nickname, String openId,
                                String unionId, int sex, ResultCallback<? super String> callback) {
        enqueue("api/bindUser", params("uid", userId, "appType", appType, "headImgUrl", headImgUrl,
                "nickname", nickname, "openId", openId, "unionId", unionId, "sex", sex), callback);
    }

    public static void unbind(ResultCallback<? super String> callback) {
        enqueue("api/unbindUser", params(), callback);
    }

    public static void submitFeedback(String token, String type, String contact, String content, String images,
                                      ResultCallback<? super String> callback) {
        enqueue("api/submitFeedback", params("token", token, "type", type, "contact", contact,
                "content", content, "images", images), callback);
    }

    /**
     * The object storage's temporary keys for the signed-in user, asked for on the calling thread
     * (never the main thread).
     */
    public static ApiResponse getCredentialResponse() {
        return new ApiResponse(execute("api/getCosCredential", params()));
    }

    // ---- gold, coins and withdraw ----

    /**
     * Calls path + method with the caller's params as they are.
     */
    public static void post(String path, String method, Map<String, Object> params, ResultCallback<? super String> callback) {
        enqueue(path + method, params, callback);
    }

    public static void requestNewUserReward(String token, String amount, int rewardType, ResultCallback<? super String> callback) {
        enqueue("api/getNewUserReward", params("token", token, "amount", amount, "rewardType", rewardType), callback);
    }

    public static void requestCoinsReward(String appId, String openId, String coins, ResultCallback<? super String> callback) {
        enqueue("api/addCoins", params("appId", appId, "openId", openId, "coins", coins), callback);
    }

    public static void fetchWithdrawInfo(String openId, ResultCallback<? super String> callback) {
        enqueue("api/getWithdrawInfo", params("openId", openId), callback);
    }

    /** Applies to withdraw one of the options of fetchWithdrawInfo; the answer is the application. */
    public static void applyWithdraw(String optionId, ResultCallback<? super String> callback) {
        enqueue("api/applyWithdraw", params("optionId", optionId), callback);
    }

    public static void fetchRecords(String userId, String token, int page, ResultCallback<? super String> callback) {
        enqueue("api/getWithdrawRecords", params("uid", userId, "token", token, "page", page), callback);
    }

    public static void query(String queryId, ResultCallback<? super String> callback) {
        enqueue("api/queryWithdraw", params("queryId", queryId), callback);
    }

    public static void checkIn(ResultCallback<? super String> callback) {
        enqueue("api/checkIn", params(), callback);
    }

    public static void getWithdrawConfig(Context context, String userId, int type, ResultCallback<? super String> callback) {
        requestWithdrawConfigs(userId, null, type, callback);
    }

    public static void requestWithdrawConfigs(String userId, String token, int type, ResultCallback<? super String> callback) {
        enqueue("api/getWithdrawConfig", params("uid", userId, "token", token, "type", type), callback);
    }

    public static void getCardList(ResultCallback<? super String> callback) {
        enqueue("api/getCardList", params(), callback);
    }

    public static void signIn(Context context, String userId, String amount, int cardId, int type,
                              ResultCallback<? super String> callback) {
        enqueue("api/signInCard", params("uid", userId, "amount", amount, "cardId", cardId, "type", type), callback);
    }

    /** Applies to withdraw one red packet option of requestWithdrawConfigs (type 4). */
    public static void applyRedPacketWithdraw(String configId, ResultCallback<? super String> callback) {
        enqueue("api/applyRedPacketWithdraw", params("configId", configId), callback);
    }

    /**
     * Reads a full URL that the server handed out (e.g. the red packet address) with a GET.
     */
    public static void fetch(String url, ResultCallback<? super String> callback) {
        enqueue(url, null, callback);
    }

    // ---- lottery ----

    public static void getLotteryStatus(int activityId, ResultCallback<? super String> callback) {
        lottery("api/lottery/status", activityId, callback);
    }

    public static void getRewardProgress(int activityId, ResultCallback<? super String> callback) {
        lottery("api/lottery/progress", activityId, callback);
    }

    public static void fetchRecord(int activityId, ResultCallback<? super String> callback) {
        lottery("api/lottery/records", activityId, callback);
    }

    public static void getCarousel(int activityId, ResultCallback<? super String> callback) {
        lottery("api/lottery/carousel", activityId, callback);
    }

    public static void getPrizeConfigs(int activityId, ResultCallback<? super String> callback) {
        lottery("api/lottery/prizes", activityId, callback);
    }

    public static void draw(int activityId, boolean doNotCredit, ResultCallback<? super String> callback) {
        enqueue("api/lottery/draw", params("activityId", activityId, "doNotCredit", doNotCredit), callback);
    }

    /** The check-in days of a lottery activity. */
    public static void fetch(int activityId, ResultCallback<? super String> callback) {
        lottery("api/lottery/checkInInfo", activityId, callback);
    }

    /** Checks in one day of a lottery activity. */
    public static void request(int activityId, int prizeId, ResultCallback<? super String> callback) {
        enqueue("api/lottery/checkIn", params("activityId", activityId, "prizeId", prizeId), callback);
    }

    private static void lottery(String path, int activityId, ResultCallback<? super String> callback) {
        enqueue(path, params("activityId", activityId), callback);
    }

    /** A request's params from key, value, key, value ... */
    private static Map<String, Object> params(Object... keysAndValues) {
        Map<String, Object> params = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            params.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return params;
    }

    // ---- transport ----

    private static void enqueue(final String path, final Map<String, Object> params,
                                final ResultCallback<? super String> callback) {
        EXECUTOR.execute(() -> {
            final JSONObject response = execute(path, params);
            if (callback != null) {
                new Handler(Looper.getMainLooper()).post(() -> deliver(response, callback));
            }
        });
    }

    private static void deliver(JSONObject response, ResultCallback<? super String> callback) {
        int code = response.optInt("code", CODE_BAD_RESPONSE);
        if (code == CODE_OK) {
            Object data = response.opt("data");
            callback.onSuccess(code, data == null || data == JSONObject.NULL ? "" : data.toString());
        } else {
            callback.onFailure(code, response.optString("msg"));
        }
    }

    /**
     * Runs one request on the calling thread (never the main thread) and returns the server's
     * answer, or {code, msg} with the HTTP status or CODE_NO_NETWORK / CODE_BAD_RESPONSE when
     * there is no usable answer. With params null it is a GET of the URL.
     */
    public static JSONObject execute(String path, Map<String, Object> params) {
        HttpURLConnection connection = null;
        try {
            URL url = new URL(path.startsWith("http") ? path : getBaseUrl() + path);
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(10_000);
            connection.setReadTimeout(15_000);
            if (params != null) {
                byte[] body = requestBody(params).toString().getBytes("UTF-8");
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                return error(status, "HTTP " + status);
            }
            try (InputStream in = connection.getInputStream()) {
                return new JSONObject(read(in));
            }
        } catch (IOException e) {
            return error(CODE_NO_NETWORK, "网络连接失败，请稍后再试");
        } catch (JSONException e) {
            return error(CODE_BAD_RESPONSE, "服务器返回数据异常");
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * The caller's params plus who is asking: app id, channel and the signed-in user, unless the
     * caller already set them.
     */
    private static JSONObject requestBody(Map<String, Object> params) throws JSONException {
        JSONObject body = new JSONObject();
        body.put("appId", appId);
        body.put("channel", channel);
        LoginInfo login = AppContext.getInstance().getLoginInfo();
        if (login != null) {
            body.put("uid", login.getUserId());
            body.put("token", login.getToken());
        }
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (entry.getValue() != null) {
                body.put(entry.getKey(), entry.getValue());
            }
        }
        return body;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    private static JSONObject error(int code, String message) {
        JSONObject result = new JSONObject();
        try {
            result.put("code", code);
            result.put("msg", message);
        } catch (JSONException ignored) {
            // keys and values are plain
        }
        return result;
    }
}
