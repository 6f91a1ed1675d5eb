package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import app.support.SpeedDetector;
import sdk.core.base.net.ApiClient;

/**
 * Stands in for the app's backend server (the API behind sdk.core.base.net.ApiClient), which
 * can't be had. It runs on loopback, keeps its state in memory and answers each path as the
 * client expects: {"code": 200, "msg": "ok", "data": ...}, or another code with a message.
 * <p>
 * {@link #start()} runs it on 127.0.0.1 (a free port) and points ApiClient at it through the
 * system property ApiClient.KEY_BASE_URL. Each path has one handler method, registered in the
 * constructor. It also stands in for the download host of SpeedDetector's test picture (img/...),
 * set through SpeedDetector.KEY_DOWNLOAD_HOST.
 */
public final class StubBackend {

    /** A handler's answer to a request that can't be served: the code and message sent back. */
    public static final class ApiError extends Exception {
        final int code;

        public ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    interface Handler {
        Object handle(JSONObject body) throws JSONException, ApiError;
    }

    private static final int TEST_FILE_BYTES = 4 << 20;
    private static StubBackend running;

    private final HttpServer server;
    private final String baseUrl;
    private final Map<String, Handler> handlers = new HashMap<>();

    /** Every event reported, in arrival order, as the client sent it. */
    public final List<JSONObject> events = Collections.synchronizedList(new ArrayList<>());
    /** Users by id, as answered to the client. */
    public final Map<String, JSONObject> users = Collections.synchronizedMap(new HashMap<>());
    /** The remote config (WeChat app and statement page addresses, SDK switches). */
    public final JSONObject config = new JSONObject();
    private int lastUserId = 10000;

    /** Starts the server once per process and points ApiClient at it. */
    public static synchronized StubBackend start() throws IOException {
        if (running == null) {
            running = new StubBackend();
        }
        System.setProperty(ApiClient.KEY_BASE_URL, running.baseUrl);
        System.setProperty(SpeedDetector.KEY_DOWNLOAD_HOST, running.baseUrl.substring(0, running.baseUrl.length() - 1));
        return running;
    }

    private StubBackend() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        try {
            config.put("wxAppId", "wx.stub.board");
            config.put("wxAppKey", "stub-key");
            config.put("userAgreementText", baseUrl + "pages/user_agreement");
            config.put("privacyText", baseUrl + "pages/privacy");
            // SDK switches and settings (sdk.config.SdkConfig)
            config.put("flowInfoSwitch", true);
            config.put("externalAd", true);
            config.put("splashTimeout", 5000);
            config.put("interstitial", new JSONObject().put("enabled", true).put("frequency", 5).put("intervalMinutes", 3));
            config.put("withdraw", new JSONObject().put("showEnabled", true).put("intervalSeconds", 30)
                    .put("rewardAd", true).put("transferTips", "预计1个工作日内到账")
                    .put("carouselTips", "金币每天自动兑换|提现秒到账|邀请好友赚更多"));
            config.put("tips", "看视频领更多金币|每天签到领红包");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        handlers.put("api/reportEvent", this::reportEvent);
        handlers.put("api/getConfig", this::getConfig);
        handlers.put("api/login", this::login);
        handlers.put("api/getUserInfo", this::getUserInfo);
        handlers.put("api/bindUser", this::bindUser);
        handlers.put("api/unbindUser", this::unbindUser);
        handlers.put("api/searchSuggest", this::searchSuggest);
        server.createContext("/", this::serve);
        server.start();
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    // ---- handlers ----

    private Object reportEvent(JSONObject body) {
        events.add(body);
        return null;
    }

    private Object getConfig(JSONObject body) {
        return config;
    }

    /** The caller's user when its token is known, otherwise a new user. */
    private Object login(JSONObject body) throws JSONException {
        JSONObject user = userByToken(body);
        if (user != null) {
            user.put("userType", 2);
            return user;
        }
        synchronized (users) {
            user = new JSONObject();
            user.put("userId", String.valueOf(++lastUserId));
            user.put("accessToken", UUID.randomUUID().toString());
            user.put("coins", 0);
            user.put("signInDays", 0);
            user.put("userType", 1);
            users.put(user.getString("userId"), user);
        }
        return user;
    }

    private Object getUserInfo(JSONObject body) throws ApiError {
        return signedIn(body);
    }

    /** Binds the WeChat account to the caller; the answer carries the withdraw login token. */
    private Object bindUser(JSONObject body) throws JSONException, ApiError {
        JSONObject user = signedIn(body);
        if (body.optString("openId").isEmpty() || body.optString("unionId").isEmpty()) {
            throw new ApiError(10040, "openId或unionId为空");
        }
        user.put("openId", body.getString("openId"));
        user.put("unionId", body.getString("unionId"));
        user.put("nickname", body.optString("nickname"));
        user.put("avatarUrl", body.optString("headImgUrl"));
        user.put("loginToken", UUID.randomUUID().toString());
        return user;
    }

    private Object unbindUser(JSONObject body) throws ApiError {
        JSONObject user = signedIn(body);
        user.remove("openId");
        user.remove("unionId");
        user.remove("loginToken");
        return user;
    }

    /** The words search suggestions are taken from. */
    static final String[] SUGGESTION_WORDS = {"天气预报", "天气预报15天", "天津", "天安门", "养老金", "养老金上调",
            "养生", "养生汤", "高铁票", "高血压", "高血压吃什么", "广场舞", "广场舞教学", "春节", "春节放假安排",
            "医保", "医保报销", "太极拳", "太极拳入门", "菜价", "流感", "流感症状", "退休", "退休年龄"};

    /** [word, [the suggestion words that start with it, at most 10]]; nothing for an empty word. */
    private Object searchSuggest(JSONObject body) {
        String word = body.optString("word");
        JSONArray words = new JSONArray();
        for (String suggestion : SUGGESTION_WORDS) {
            if (!word.isEmpty() && suggestion.startsWith(word) && words.length() < 10) {
                words.put(suggestion);
            }
        }
        return new JSONArray().put(word).put(words);
    }

    private JSONObject userByToken(JSONObject body) {
        JSONObject user = users.get(body.optString("uid"));
        return user != null && user.optString("accessToken").equals(body.optString("token")) ? user : null;
    }

    private JSONObject signedIn(JSONObject body) throws ApiError {
        JSONObject user = userByToken(body);
        if (user == null) {
            throw new ApiError(401, "未登录");
        }
        return user;
    }

    // ---- transport ----

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        try {
            // SpeedDetector asks for //img//...: a URI reads the first part as a host, so match the text
            if (exchange.getRequestURI().toString().replaceAll("/+", "/").startsWith("/img/")) {
                // the download host's test picture: SpeedDetector only counts its bytes
                exchange.sendResponseHeaders(200, TEST_FILE_BYTES);
                byte[] block = new byte[8192];
                try (OutputStream out = exchange.getResponseBody()) {
                    for (int i = 0; i < TEST_FILE_BYTES / block.length; i++) {
                        out.write(block);
                    }
                }
                return;
            }
            if (path.startsWith("pages/")) {
                String title = path.substring("pages/".length());
                send(exchange, 200, "text/html", "<html><head><title>" + title + "</title></head><body><h3>"
                        + title + "</h3></body></html>");
                return;
            }
            Handler handler = handlers.get(path);
            if (handler == null) {
                send(exchange, 404, "text/plain", "no such path: " + path);
                return;
            }
            String text = read(exchange.getRequestBody());
            JSONObject body = text.isEmpty() ? new JSONObject() : new JSONObject(text);
            JSONObject answer = new JSONObject();
            try {
                Object data = handler.handle(body);
                answer.put("code", ApiClient.CODE_OK).put("msg", "ok").put("data", data == null ? JSONObject.NULL : data);
            } catch (ApiError e) {
                answer.put("code", e.code).put("msg", e.getMessage());
            }
            send(exchange, 200, "application/json", answer.toString());
        } catch (JSONException e) {
            send(exchange, 400, "text/plain", "bad request: " + e.getMessage());
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
