package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

import app.support.SpeedDetector;
import sdk.core.base.config.AppConfig;
import sdk.core.base.net.ApiClient;

/**
 * Stands in for the app's backend server (the API behind sdk.core.base.net.ApiClient), which
 * can't be had. It runs on loopback, keeps its state in memory and answers each path as the
 * client expects: {"code": 200, "msg": "ok", "data": ...}, or another code with a message.
 * <p>
 * {@link #start()} runs it on 127.0.0.1 (a free port) and points ApiClient at it through the
 * system property ApiClient.KEY_BASE_URL. Each path has one handler method, registered in the
 * constructor. It also stands in for the download host of SpeedDetector's test picture (img/...),
 * set through SpeedDetector.KEY_DOWNLOAD_HOST, for the object storage (Tencent COS) that the COS
 * stand-in uploads to (cos/...), with its template pictures (matting/img/...), and for WeChat's
 * OAuth API (sns/...), set through AppConfig.KEY_WX_API_URL: it hands out the authorization codes
 * the WeChat app would get.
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
    /** The withdraw options: id, amount in yuan and its price in coins (10000 coins = 1 yuan). */
    private static final String[][] WITHDRAW_OPTIONS = {{"1", "0.3"}, {"2", "1"}, {"3", "5"}, {"4", "20"}};
    /** Withdraw applications by user id, oldest first. */
    public final Map<String, List<JSONObject>> withdrawals = Collections.synchronizedMap(new HashMap<>());
    /** Feedback as sent, in arrival order. */
    public final List<JSONObject> feedbacks = Collections.synchronizedList(new ArrayList<>());
    /** The WeChat accounts behind the authorization codes and access tokens it handed out. */
    private final Map<String, JSONObject> wxCodes = Collections.synchronizedMap(new HashMap<>());
    private final Map<String, JSONObject> wxTokens = Collections.synchronizedMap(new HashMap<>());
    private int lastWxAccount;
    /**
     * The gold configs (app.gold.api.GoldApi), one row each: id, type, gold per completion,
     * completions (a day, or once for the newbie gold), and for the time gold its day limit.
     */
    public final int[][] goldConfigs = {
            {1, 3, 1, 0, 3000},     // time gold: one a second while the coins tab is open
            {2, 2, 50, 3, 0},       // search
            {3, 4, 50, 3, 0},       // browse the news
            {4, 5, 100, 1, 0},      // read novels for 3 minutes
            {5, 6, 200, 5, 0},      // watch a rewarded video
            {6, 11, 300, 1, 0},     // idiom richman mini-game
            {7, 12, 300, 1, 0},     // eliminate mini-game
            {8, 13, 300, 1, 0},     // farm mini-game
            {9, 14, 1000, 1, 0},    // newbie gold, once per user
    };
    /** The time gold an unexchanged record can hold. */
    public static final int GOLD_RECORD_CAP = 500;
    /** The time gold's day limit or the record's cap is reached: the client may still exchange. */
    public static final int CODE_GOLD_LIMIT = 1004011;
    /** Each user's gold ledger, by user id. */
    private final Map<String, Gold> golds = new HashMap<>();
    private int lastGoldRecordId;

    /** One user's gold: today's completions per config, the time gold earned today and its open record. */
    private static final class Gold {
        String day;
        final int[] done;
        int timeGoldToday;
        int recordId;
        int recordGold;

        Gold(int configs) {
            done = new int[configs];
        }
    }
    /** The matting template tabs it ships: titles and how many templates each holds. */
    private static final String[] MATTING_TABS = {"热门", "节日", "旅行", "证件照"};
    private static final int[] MATTING_TEMPLATE_COUNTS = {45, 23, 8, 0};
    /** Template picture sizes, width x height: background and preview. */
    public static final int[] MATTING_BG_SIZE = {360, 480};
    private static final int[] MATTING_PREVIEW_SIZE = {180, 240};
    /** Matting templates by tab id (1 based), in page order. */
    public final Map<Integer, List<JSONObject>> mattingTemplates = Collections.synchronizedMap(new HashMap<>());
    /** Stored objects by path (cos/<bucket>/<key>): uploads and cut-outs. */
    public final Map<String, byte[]> objects = Collections.synchronizedMap(new HashMap<>());
    /** Session tokens of the temporary storage keys handed out. */
    private final Set<String> cosTokens = Collections.synchronizedSet(new HashSet<>());

    /** Starts the server once per process and points ApiClient at it. */
    public static synchronized StubBackend start() throws IOException {
        if (running == null) {
            running = new StubBackend();
        }
        System.setProperty(ApiClient.KEY_BASE_URL, running.baseUrl);
        System.setProperty(AppConfig.KEY_WX_API_URL, running.baseUrl);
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
            config.put("widget", "1");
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
        handlers.put("api/addCoins", this::addCoins);
        handlers.put("api/getNewUserReward", this::getNewUserReward);
        handlers.put("api/checkIn", this::checkIn);
        handlers.put("api/submitFeedback", this::submitFeedback);
        handlers.put("api/getWithdrawInfo", this::getWithdrawInfo);
        handlers.put("api/applyWithdraw", this::applyWithdraw);
        handlers.put("api/queryWithdraw", this::queryWithdraw);
        handlers.put("api/getWithdrawRecords", this::getWithdrawRecords);
        handlers.put("api/getAppGoldConfig", this::getAppGoldConfig);
        handlers.put("api/getAppGoldConfigDetail", this::getAppGoldConfigDetail);
        handlers.put("api/getCumulativeGoldRecord", this::getCumulativeGoldRecord);
        handlers.put("api/addAppGold", this::addAppGold);
        handlers.put("api/useGoldRecord", this::useGoldRecord);
        handlers.put("api/weather/report", this::weatherReport);
        handlers.put("api/weather/list", this::weatherList);
        handlers.put("api/getCosCredential", this::getCosCredential);
        handlers.put("api/matting/getTabs", this::getMattingTabs);
        handlers.put("api/matting/getList", this::getMattingList);
        handlers.put("api/matting/delete", this::deleteMatting);
        handlers.put("api/matting/bodySegment", this::bodySegment);
        handlers.put("api/lottery/status", this::lotteryStatus);
        handlers.put("api/lottery/prizes", this::lotteryPrizes);
        handlers.put("api/lottery/carousel", this::lotteryCarousel);
        handlers.put("api/lottery/progress", this::lotteryProgress);
        handlers.put("api/lottery/draw", this::lotteryDraw);
        handlers.put("api/lottery/records", this::lotteryRecords);
        handlers.put("api/lottery/checkInInfo", this::lotteryCheckInInfo);
        handlers.put("api/lottery/checkIn", this::lotteryCheckIn);
        handlers.put("api/getWithdrawConfig", this::getWithdrawConfig);
        handlers.put("api/applyRedPacketWithdraw", this::applyRedPacketWithdraw);
        handlers.put("api/redPacket", this::redPacket);
        handlers.put("api/getCardList", this::getCardList);
        handlers.put("api/signInCard", this::signInCard);
        for (int tab = 1; tab <= MATTING_TABS.length; tab++) {
            List<JSONObject> templates = new ArrayList<>();
            for (int i = 1; i <= MATTING_TEMPLATE_COUNTS[tab - 1]; i++) {
                int id = tab * 1000 + i;
                try {
                    templates.add(new JSONObject().put("id", id).put("title", MATTING_TABS[tab - 1] + " " + i)
                            .put("bgUrl", baseUrl + "matting/img/" + id + "/bg.png")
                            .put("previewUrl", baseUrl + "matting/img/" + id + "/preview.png")
                            .put("userNum", 100 + id % 97 * 13));
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
            mattingTemplates.put(tab, templates);
        }
        server.createContext("/", this::serve);
        // One thread per exchange: a client that stops reading a download holds up only its own.
        server.setExecutor(Executors.newCachedThreadPool());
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
            user.put("redPacketUrl", baseUrl + "api/redPacket?uid=" + user.getString("userId") + "&token="
                    + user.getString("accessToken"));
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

    // ---- withdraw: the user's coins buy an option's cash, paid out to the bound WeChat account.
    // The handlers that change coins take turns with the gold ones. ----

    private synchronized Object addCoins(JSONObject body) throws JSONException, ApiError {
        JSONObject user = signedIn(body);
        int coins = body.optInt("coins");
        if (coins <= 0) {
            throw new ApiError(100001, "领取金币必须大于0");
        }
        user.put("coins", user.optInt("coins") + coins);
        return new JSONObject().put("rewardId", UUID.randomUUID().toString()).put("amount", String.valueOf(coins));
    }

    /** The new user's cash reward: once a user, after WeChat is bound. */
    private synchronized Object getNewUserReward(JSONObject body) throws JSONException, ApiError {
        JSONObject user = wxBound(body);
        if (user.optBoolean("newUserRewarded")) {
            throw new ApiError(100040, "已经领取过新人红包了");
        }
        double amount = body.optDouble("amount", 0);
        user.put("newUserRewarded", true).put("cash", user.optDouble("cash", 0) + amount);
        return new JSONObject().put("rewardAmount", String.valueOf(amount)).put("balance", String.valueOf(user.getDouble("cash")));
    }

    /** One sign-in a day. */
    private synchronized Object checkIn(JSONObject body) throws JSONException, ApiError {
        JSONObject user = signedIn(body);
        String today = LocalDate.now().toString();
        if (today.equals(user.optString("checkInDay"))) {
            throw new ApiError(100020, "今天已经签到过了");
        }
        user.put("checkInDay", today);
        return user;
    }

    private Object submitFeedback(JSONObject body) throws ApiError {
        signedIn(body);
        if (body.optString("content").trim().isEmpty() || body.optString("contact").trim().isEmpty()) {
            throw new ApiError(100030, "请填写反馈内容和联系方式");
        }
        feedbacks.add(body);
        return null;
    }

    /**
     * The options, the caller's coins and the option its coins reach (the dearest one, else the
     * cheapest), and how many applications all users have made.
     */
    private Object getWithdrawInfo(JSONObject body) throws JSONException {
        JSONObject user = userByToken(body);
        int coins = user == null ? 0 : user.optInt("coins");
        JSONArray configs = new JSONArray();
        int target = 0;
        for (String[] option : WITHDRAW_OPTIONS) {
            int gold = price(option);
            configs.put(new JSONObject().put("id", option[0]).put("amount", option[1]).put("gold", gold));
            if (target == 0 || gold <= coins) {
                target = gold;
            }
        }
        int total = 0;
        synchronized (withdrawals) {
            for (List<JSONObject> list : withdrawals.values()) {
                total += list.size();
            }
        }
        return new JSONObject().put("configs", configs).put("totalWithdrawCount", total)
                .put("withdrawConfigBo", new JSONObject().put("gold", String.valueOf(target)))
                .put("redpacketInfoBo", new JSONObject().put("leftGold", String.valueOf(coins)));
    }

    /**
     * Takes the option's coins and records the application. The payout to WeChat can't be made
     * here, so the application stays in payment (never paid).
     */
    private synchronized Object applyWithdraw(JSONObject body) throws JSONException, ApiError {
        JSONObject user = wxBound(body);
        String[] option = null;
        for (String[] o : WITHDRAW_OPTIONS) {
            if (o[0].equals(body.optString("optionId"))) {
                option = o;
            }
        }
        if (option == null) {
            throw new ApiError(100012, "提现金额不存在");
        }
        if (user.optInt("coins") < price(option)) {
            throw new ApiError(100011, "金币不足，继续赚金币吧");
        }
        user.put("coins", user.optInt("coins") - price(option));
        long now = System.currentTimeMillis();
        JSONObject record = new JSONObject().put("serialNum", "WD" + now + user.getString("userId"))
                .put("amount", option[1]).put("status", "打款中").put("createTime", now).put("success", false);
        withdrawals.computeIfAbsent(user.getString("userId"), id -> Collections.synchronizedList(new ArrayList<>())).add(record);
        return new JSONObject().put("amount", option[1]).put("applyTime", now).put("success", true)
                .put("queryId", record.getString("serialNum")).put("maxPollCount", 3);
    }

    private Object queryWithdraw(JSONObject body) throws ApiError {
        for (JSONObject record : withdrawals.getOrDefault(signedIn(body).optString("userId"), new ArrayList<>())) {
            if (record.optString("serialNum").equals(body.optString("queryId"))) {
                return record;
            }
        }
        throw new ApiError(100013, "提现记录不存在");
    }

    /** A page (1 based) of ten applications, newest first; past the last one the code 100015. */
    private Object getWithdrawRecords(JSONObject body) throws JSONException, ApiError {
        List<JSONObject> list = new ArrayList<>(withdrawals.getOrDefault(signedIn(body).optString("userId"), new ArrayList<>()));
        Collections.reverse(list);
        int from = (Math.max(body.optInt("page"), 1) - 1) * 10;
        if (from >= list.size()) {
            throw new ApiError(100015, "暂无提现记录");
        }
        return new JSONObject().put("records", new JSONArray(list.subList(from, Math.min(from + 10, list.size()))));
    }

    private static int price(String[] option) {
        return (int) Math.round(Double.parseDouble(option[1]) * 10000);
    }

    private JSONObject wxBound(JSONObject body) throws ApiError {
        JSONObject user = signedIn(body);
        if (user.optString("loginToken").isEmpty()) {
            throw new ApiError(100010, "请先登录微信");
        }
        return user;
    }

    // ---- WeChat OAuth (sns/...): the codes and tokens it hands out itself ----

    /**
     * What the WeChat app gets when a user agrees to sign in to appId: a code for a new WeChat
     * account of this server's.
     */
    public String wxAuthorize(String appId) throws JSONException {
        int n;
        synchronized (wxCodes) {
            n = ++lastWxAccount;
        }
        String code = UUID.randomUUID().toString();
        wxCodes.put(code, new JSONObject().put("appid", appId).put("openid", "o" + appId.hashCode() + "_" + n)
                .put("unionid", "u" + n).put("nickname", "微信用户" + n).put("sex", n % 2 + 1)
                .put("headimgurl", baseUrl + "sns/avatar/" + n));
        return code;
    }

    private JSONObject wechat(String path, Map<String, String> query) throws JSONException {
        if (path.equals("sns/oauth2/access_token")) {
            JSONObject account = wxCodes.remove(String.valueOf(query.get("code")));
            if (!config.optString("wxAppId").equals(query.get("appid")) || !config.optString("wxAppKey").equals(query.get("secret"))) {
                return new JSONObject().put("errcode", 40125).put("errmsg", "invalid appsecret");
            }
            if (account == null || !account.getString("appid").equals(query.get("appid"))) {
                return new JSONObject().put("errcode", 40029).put("errmsg", "invalid code");
            }
            String token = UUID.randomUUID().toString();
            wxTokens.put(token, account);
            return new JSONObject().put("access_token", token).put("expires_in", 7200).put("openid", account.get("openid"))
                    .put("scope", "snsapi_userinfo").put("unionid", account.get("unionid"));
        }
        JSONObject account = path.equals("sns/userinfo") ? wxTokens.get(String.valueOf(query.get("access_token"))) : null;
        if (account == null || !account.getString("openid").equals(query.get("openid"))) {
            return new JSONObject().put("errcode", 40001).put("errmsg", "invalid credential");
        }
        return new JSONObject(account.toString()).put("province", "").put("city", "").put("country", "CN");
    }

    // ---- gold: the user's coins are the balance; time gold waits in a record until exchanged.
    // The server serves requests in parallel, so the gold handlers take turns. ----

    private synchronized Object getAppGoldConfig(JSONObject body) throws JSONException, ApiError {
        Gold gold = gold(signedIn(body));
        JSONArray configs = new JSONArray();
        for (int i = 0; i < goldConfigs.length; i++) {
            configs.put(goldConfig(gold, i));
        }
        return configs;
    }

    private synchronized Object getAppGoldConfigDetail(JSONObject body) throws JSONException, ApiError {
        return goldConfig(gold(signedIn(body)), goldConfigIndex(body));
    }

    /** The time gold's unexchanged record, if any. */
    private synchronized Object getCumulativeGoldRecord(JSONObject body) throws JSONException, ApiError {
        Gold gold = gold(signedIn(body));
        JSONArray records = new JSONArray();
        if (gold.recordId != 0 && goldConfigs[goldConfigIndex(body)][4] > 0) {
            records.put(goldRecord(gold.recordId, gold.recordGold));
        }
        return records;
    }

    /**
     * notAddJustReport 1: adds the time gold to the open record, within the day limit and the
     * record's cap (what doesn't fit is dropped). Otherwise: pays a completion of a task while
     * today's (the newbie gold: the user's only) completion is left.
     */
    private synchronized Object addAppGold(JSONObject body) throws JSONException, ApiError {
        JSONObject user = signedIn(body);
        Gold gold = gold(user);
        int index = goldConfigIndex(body);
        int[] config = goldConfigs[index];
        if (body.optInt("notAddJustReport") == 1) {
            int added = Math.min(body.optInt("awardValue"),
                    Math.min(config[4] - gold.timeGoldToday, GOLD_RECORD_CAP - gold.recordGold));
            if (added <= 0) {
                throw new ApiError(CODE_GOLD_LIMIT, "今日金币已达上限");
            }
            if (gold.recordId == 0) {
                gold.recordId = ++lastGoldRecordId;
            }
            gold.recordGold += added;
            gold.timeGoldToday += added;
            return goldRecord(gold.recordId, gold.recordGold);
        }
        if (config[3] - gold.done[index] <= 0) {
            throw new ApiError(1004012, "今日次数已用完");
        }
        gold.done[index]++;
        user.put("coins", user.optInt("coins") + config[2]);
        return goldRecord(++lastGoldRecordId, config[2]);
    }

    /** Moves the open record's gold to the balance. */
    private synchronized Object useGoldRecord(JSONObject body) throws JSONException, ApiError {
        JSONObject user = signedIn(body);
        Gold gold = gold(user);
        if (gold.recordId == 0 || body.optInt("recordId") != gold.recordId) {
            throw new ApiError(1004013, "金币记录不存在");
        }
        JSONObject record = goldRecord(gold.recordId, gold.recordGold);
        user.put("coins", user.optInt("coins") + gold.recordGold);
        gold.recordId = 0;
        gold.recordGold = 0;
        return record;
    }

    /** The user's ledger, with today's counts started afresh on a new day (the newbie gold's stays). */
    private Gold gold(JSONObject user) {
        String day = LocalDate.now().toString();
        Gold gold = golds.computeIfAbsent(user.optString("userId"), id -> new Gold(goldConfigs.length));
        if (!day.equals(gold.day)) {
            for (int i = 0; i < goldConfigs.length; i++) {
                if (goldConfigs[i][1] != 14) {
                    gold.done[i] = 0;
                }
            }
            gold.day = day;
            gold.timeGoldToday = 0;
        }
        return gold;
    }

    private int goldConfigIndex(JSONObject body) throws ApiError {
        for (int i = 0; i < goldConfigs.length; i++) {
            if (goldConfigs[i][0] == body.optInt("configId")) {
                return i;
            }
        }
        throw new ApiError(1004010, "金币配置不存在");
    }

    private JSONObject goldConfig(Gold gold, int index) throws JSONException {
        int[] config = goldConfigs[index];
        return new JSONObject().put("id", config[0]).put("type", config[1]).put("goldGranularityValue", config[2])
                .put("timeGranularityRestCount", config[3] - gold.done[index])
                .put("goldDayLimitValue", config[4]).put("goldDayLimitValueRest", Math.max(0, config[4] - gold.timeGoldToday));
    }

    private static JSONObject goldRecord(int id, int goldValue) throws JSONException {
        return new JSONObject().put("id", id).put("goldValue", goldValue);
    }

    /** Temporary keys for the object storage, valid for 30 minutes (times in seconds). */
    private Object getCosCredential(JSONObject body) throws JSONException, ApiError {
        signedIn(body);
        String token = UUID.randomUUID().toString();
        cosTokens.add(token);
        long now = System.currentTimeMillis() / 1000;
        return new JSONObject().put("startTime", now).put("expiredTime", now + 1800)
                .put("credentials", new JSONObject().put("tmpSecretId", "AKID" + UUID.randomUUID().toString().replace("-", ""))
                        .put("tmpSecretKey", UUID.randomUUID().toString()).put("sessionToken", token));
    }

    private Object getMattingTabs(JSONObject body) throws JSONException {
        JSONArray tabs = new JSONArray();
        for (int i = 0; i < MATTING_TABS.length; i++) {
            tabs.put(new JSONObject().put("id", i + 1).put("title", MATTING_TABS[i]));
        }
        return tabs;
    }

    /** One page (1 based) of a tab's templates; past the last page an empty one. */
    private Object getMattingList(JSONObject body) throws ApiError {
        List<JSONObject> templates = mattingTemplates.get(body.optInt("tabId"));
        int page = body.optInt("page");
        int size = body.optInt("pageSize");
        if (templates == null || page < 1 || size < 1) {
            throw new ApiError(10050, "参数错误");
        }
        synchronized (mattingTemplates) {
            int from = Math.min((page - 1) * size, templates.size());
            return new JSONArray(templates.subList(from, Math.min(from + size, templates.size())));
        }
    }

    private Object deleteMatting(JSONObject body) throws ApiError {
        synchronized (mattingTemplates) {
            for (List<JSONObject> templates : mattingTemplates.values()) {
                for (JSONObject template : templates) {
                    if (template.optInt("id") == body.optInt("id")) {
                        templates.remove(template);
                        return template;
                    }
                }
            }
        }
        throw new ApiError(10051, "模板不存在");
    }

    /**
     * Cuts the subject out of a stored photo. No segmentation model runs here: the background is
     * taken to be the colour most of the photo's edge has, and every pixel of about that colour
     * joined to the edge turns transparent; the rest, the subject, is kept as a PNG.
     */
    private Object bodySegment(JSONObject body) throws JSONException, ApiError {
        String url = body.optString("imgUrl");
        byte[] photo = url.startsWith(baseUrl) ? objects.get(url.substring(baseUrl.length())) : null;
        if (photo == null) {
            throw new ApiError(10060, "图片不存在");
        }
        BufferedImage image;
        try {
            image = ImageIO.read(new ByteArrayInputStream(photo));
        } catch (IOException e) {
            image = null;
        }
        if (image == null) {
            throw new ApiError(10061, "不是图片");
        }
        int w = image.getWidth();
        int h = image.getHeight();
        int[] px = image.getRGB(0, 0, w, h, null, 0, w);
        Map<Integer, Integer> edgeColours = new HashMap<>();
        int background = px[0];
        for (int i = 0; i < px.length; i++) {
            if (i % w == 0 || i % w == w - 1 || i < w || i >= px.length - w) {
                int bucket = px[i] >> 3 & 0x1F1F1F;
                edgeColours.merge(bucket, 1, Integer::sum);
                if (edgeColours.get(bucket) > edgeColours.getOrDefault(background >> 3 & 0x1F1F1F, 0)) {
                    background = px[i];
                }
            }
        }
        boolean[] queued = new boolean[px.length];
        int[] queue = new int[px.length];
        int tail = 0;
        for (int i = 0; i < px.length; i++) {
            if ((i % w == 0 || i % w == w - 1 || i < w || i >= px.length - w) && near(px[i], background)) {
                queued[i] = true;
                queue[tail++] = i;
            }
        }
        for (int head = 0; head < tail; head++) {
            int i = queue[head];
            int[] next = {i % w > 0 ? i - 1 : -1, i % w < w - 1 ? i + 1 : -1, i - w, i + w};
            for (int j : next) {
                if (j >= 0 && j < px.length && !queued[j] && near(px[j], background)) {
                    queued[j] = true;
                    queue[tail++] = j;
                }
            }
            px[i] = 0;
        }
        if (tail == px.length) {
            throw new ApiError(10062, "未识别到人像");
        }
        BufferedImage cut = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        cut.setRGB(0, 0, w, h, px, 0, w);
        String path = "cos/segment/" + UUID.randomUUID() + ".png";
        objects.put(path, png(cut));
        return new JSONObject().put("imgUrl", baseUrl + path);
    }

    /** Colours within a small distance of each other (JPEG noise included). */
    private static boolean near(int a, int b) {
        return Math.abs((a >> 16 & 0xFF) - (b >> 16 & 0xFF)) + Math.abs((a >> 8 & 0xFF) - (b >> 8 & 0xFF))
                + Math.abs((a & 0xFF) - (b & 0xFF)) <= 60;
    }

    private static byte[] png(BufferedImage image) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /**
     * The object storage: a PUT with a session token handed out stores the body, a GET reads it
     * back. Template pictures (matting/img/<id>/bg.png, preview.png) are drawn on request, one
     * colour a template.
     */
    private void serveObject(HttpExchange exchange, String path) throws IOException {
        if ("PUT".equals(exchange.getRequestMethod())) {
            if (!cosTokens.contains(exchange.getRequestHeaders().getFirst("x-cos-security-token"))) {
                send(exchange, 403, "text/plain", "AccessDenied");
                return;
            }
            objects.put(path, bytes(exchange.getRequestBody()));
            send(exchange, 200, "text/plain", "");
            return;
        }
        byte[] bytes = objects.get(path);
        String[] parts = path.split("/");
        if (bytes == null && path.startsWith("matting/img/") && parts.length == 4) {
            int id = Integer.parseInt(parts[2]);
            int[] size = parts[3].startsWith("bg") ? MATTING_BG_SIZE : MATTING_PREVIEW_SIZE;
            BufferedImage image = new BufferedImage(size[0], size[1], BufferedImage.TYPE_INT_RGB);
            int colour = Color.HSBtoRGB(id * 47 % 360 / 360f, 0.35f, 0.95f);
            for (int y = 0; y < size[1]; y++) {
                for (int x = 0; x < size[0]; x++) {
                    image.setRGB(x, y, colour);
                }
            }
            bytes = png(image);
        }
        if (bytes == null) {
            send(exchange, 404, "text/plain", "NoSuchKey");
            return;
        }
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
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

    // ---- lottery: a turntable of six prizes, a 7-day check-in, fragments toward the big prize ----

    /** The turntable's prizes: id, type (1 coins, 2 nothing, 3 fragments), amount, weight of its chance. */
    private static final int[][] LOTTERY_PRIZES = {{101, 1, 100, 30}, {102, 3, 1, 30}, {103, 2, 0, 20},
            {104, 1, 500, 5}, {105, 3, 5, 10}, {106, 1, 50, 5}};
    private static final String[] LOTTERY_PRIZE_NAMES = {"金币", "碎片", "谢谢参与", "金币", "碎片", "金币"};
    /** The fragments of the check-in days; the big prize takes LOTTERY_FRAGMENTS. */
    private static final int[] CHECK_IN_FRAGMENTS = {1, 1, 2, 2, 3, 3, 5};
    private static final int LOTTERY_FRAGMENTS = 100;
    /** Free draws a day, and rounds a day of a video that gives two draws more. */
    public int lotteryDraws = 3;
    public int lotteryVideoRounds = 1;
    /** Each user's state in each activity (uid/activityId): today's draws, fragments, check-ins. */
    public final Map<String, JSONObject> lotteries = Collections.synchronizedMap(new HashMap<>());
    /** The latest wins of all users, newest last. */
    private final List<String> lotteryWins = Collections.synchronizedList(new ArrayList<>());
    private final Random random = new Random();

    /** The caller's state in the activity, today's draws cleared on a new day. */
    private JSONObject lottery(JSONObject body) throws JSONException, ApiError {
        String key = signedIn(body).getString("userId") + "/" + body.optInt("activityId");
        JSONObject state = lotteries.computeIfAbsent(key, k -> new JSONObject());
        String today = LocalDate.now().toString();
        if (!today.equals(state.optString("day"))) {
            state.put("day", today).put("used", 0).put("extra", 0).put("rounds", 0);
        }
        return state;
    }

    private int lotteryLeft(JSONObject state) {
        return lotteryDraws - state.optInt("used") + state.optInt("extra");
    }

    /**
     * leftTimes: draws in hand; usedTimes: free draws used; totalTimes: the free draws a day, 0 once
     * nothing is left to draw today nor a video round to earn more.
     */
    private Object lotteryStatus(JSONObject body) throws JSONException, ApiError {
        JSONObject state = lottery(body);
        int left = lotteryLeft(state);
        boolean over = left == 0 && state.optInt("rounds") >= lotteryVideoRounds;
        return new JSONObject().put("totalTimes", over ? 0 : lotteryDraws).put("usedTimes", state.optInt("used"))
                .put("leftTimes", left);
    }

    private static JSONObject prize(int index) throws JSONException {
        int[] p = LOTTERY_PRIZES[index];
        return new JSONObject().put("id", p[0]).put("type", p[1]).put("amount", p[2]).put("name", LOTTERY_PRIZE_NAMES[index]);
    }

    private Object lotteryPrizes(JSONObject body) throws JSONException {
        JSONArray prizes = new JSONArray();
        for (int i = 0; i < LOTTERY_PRIZES.length; i++) {
            prizes.put(prize(i));
        }
        return new JSONObject().put("prizes", prizes);
    }

    private Object lotteryCarousel(JSONObject body) throws JSONException {
        synchronized (lotteryWins) {
            return new JSONObject().put("items", new JSONArray(lotteryWins.subList(Math.max(0, lotteryWins.size() - 10), lotteryWins.size())));
        }
    }

    private Object lotteryProgress(JSONObject body) throws JSONException, ApiError {
        return new JSONObject().put("current", lottery(body).optInt("fragments")).put("total", LOTTERY_FRAGMENTS);
    }

    /**
     * Takes a draw (a free one first) and picks a prize by its weight: coins go to the user, fragments
     * to the activity. doNotCredit (the draw after a video) takes a draw all the same.
     */
    private synchronized Object lotteryDraw(JSONObject body) throws JSONException, ApiError {
        JSONObject state = lottery(body);
        JSONObject user = signedIn(body);
        if (lotteryLeft(state) <= 0) {
            throw new ApiError(100050, "今日抽奖次数已用完");
        }
        if (state.optInt("used") < lotteryDraws) {
            state.put("used", state.optInt("used") + 1);
        } else {
            state.put("extra", state.optInt("extra") - 1);
        }
        int pick = random.nextInt(100);
        int index = 0;
        while (pick >= LOTTERY_PRIZES[index][3]) {
            pick -= LOTTERY_PRIZES[index++][3];
        }
        int[] prize = LOTTERY_PRIZES[index];
        if (prize[1] == 1) {
            user.put("coins", user.optInt("coins") + prize[2]);
        } else if (prize[1] == 3) {
            state.put("fragments", state.optInt("fragments") + prize[2]);
        }
        if (prize[1] != 2) {
            lotteryWins.add("用户" + user.getString("userId") + "抽中" + LOTTERY_PRIZE_NAMES[index] + "x" + prize[2]);
        }
        return new JSONObject().put("prizeConfigId", prize[0]);
    }

    /** Called once the video for more draws was watched: two draws more, while video rounds are left. */
    private synchronized Object lotteryRecords(JSONObject body) throws JSONException, ApiError {
        JSONObject state = lottery(body);
        if (lotteryLeft(state) == 0 && state.optInt("rounds") < lotteryVideoRounds) {
            state.put("rounds", state.optInt("rounds") + 1).put("extra", state.optInt("extra") + 2);
        }
        return new JSONObject().put("rounds", state.optInt("rounds"));
    }

    private Object lotteryCheckInInfo(JSONObject body) throws JSONException, ApiError {
        JSONObject state = lottery(body);
        JSONArray days = new JSONArray();
        for (int i = 0; i < CHECK_IN_FRAGMENTS.length; i++) {
            days.put(new JSONObject().put("checked", i < state.optInt("checkIns")).put("prizeId", 201 + i)
                    .put("prize", new JSONObject().put("id", 201 + i).put("type", 3).put("name", "碎片").put("count", CHECK_IN_FRAGMENTS[i])));
        }
        return new JSONObject().put("days", days).put("checkedToday", LocalDate.now().toString().equals(state.optString("checkInDay")));
    }

    /** Checks in the next day, once a day; its fragments go to the activity. */
    private synchronized Object lotteryCheckIn(JSONObject body) throws JSONException, ApiError {
        JSONObject state = lottery(body);
        int day = state.optInt("checkIns");
        if (LocalDate.now().toString().equals(state.optString("checkInDay"))) {
            throw new ApiError(100051, "今天已经签到过了");
        }
        if (day >= CHECK_IN_FRAGMENTS.length || body.optInt("prizeId") != 201 + day) {
            throw new ApiError(100052, "签到奖励不存在");
        }
        state.put("checkIns", day + 1).put("checkInDay", LocalDate.now().toString())
                .put("fragments", state.optInt("fragments") + CHECK_IN_FRAGMENTS[day]);
        return new JSONObject().put("prizeId", 201 + day);
    }

    // ---- withdraw v2: red packets to WeChat and a 7-day check-in for phone-bill money (yuan) ----

    /** The withdraw options by type: 4 the red packet list, 5 the phone bill's and 6 the red packet's goal. */
    private static final String[][] WITHDRAW2_OPTIONS = {{"0.3", "1", "5", "10", "20", "50"}, {"50"}, {"100"}};
    private static final double[] CARD_AMOUNTS = {0.1, 0.2, 0.3, 0.5, 0.5, 1, 2};

    /** Each option with the caller's application status (0 none, 1 in review; payouts can't be made here). */
    private Object getWithdrawConfig(JSONObject body) throws JSONException, ApiError {
        JSONObject orders = signedIn(body).optJSONObject("redPacketOrders");
        int type = body.optInt("type");
        JSONArray list = new JSONArray();
        for (String income : type >= 4 && type <= 6 ? WITHDRAW2_OPTIONS[type - 4] : new String[0]) {
            String id = type + "_" + income;
            list.put(new JSONObject().put("id", id).put("income", income).put("orderStatus", orders == null ? 0 : orders.optInt(id)));
        }
        return new JSONObject().put("configList", list);
    }

    private synchronized Object applyRedPacketWithdraw(JSONObject body) throws JSONException, ApiError {
        JSONObject user = signedIn(body);
        String id = body.optString("configId");
        if (!id.startsWith("4_") || !Arrays.asList(WITHDRAW2_OPTIONS[0]).contains(id.substring(2))) {
            throw new ApiError(100012, "提现金额不存在");
        }
        JSONObject orders = user.optJSONObject("redPacketOrders");
        if (orders != null && orders.optInt(id) != 0) {
            throw new ApiError(100014, "该金额已申请提现");
        }
        double balance = user.optDouble("redPacketBalance", 0) - Double.parseDouble(id.substring(2));
        if (balance < 0) {
            throw new ApiError(100011, "红包余额不足");
        }
        user.put("redPacketBalance", Math.round(balance * 100) / 100d)
                .put("redPacketOrders", (orders == null ? new JSONObject() : orders).put(id, 1));
        return new JSONObject().put("configId", id).put("orderStatus", 1);
    }

    /** The red packet behind the user's redPacketUrl: 0.10 to 0.99 yuan to the red packet balance. */
    private synchronized Object redPacket(JSONObject body) throws JSONException, ApiError {
        JSONObject user = signedIn(body);
        double amount = (10 + random.nextInt(90)) / 100d;
        user.put("redPacketBalance", Math.round((user.optDouble("redPacketBalance", 0) + amount) * 100) / 100d);
        return new JSONObject().put("rewardId", UUID.randomUUID().toString()).put("amount", String.valueOf(amount));
    }

    /** The 7 cards: 0 signed, 1 not yet (one a day, in order). */
    private Object getCardList(JSONObject body) throws JSONException, ApiError {
        JSONObject user = signedIn(body);
        int signed = user.optInt("signInDays");
        JSONArray cards = new JSONArray();
        for (int i = 0; i < CARD_AMOUNTS.length; i++) {
            cards.put(new JSONObject().put("id", 301 + i).put("amount", CARD_AMOUNTS[i])
                    .put("status", i < signed ? 0 : 1));
        }
        return new JSONObject().put("cards", cards);
    }

    /** Signs the next card, once a day; its amount goes to the phone-bill balance. */
    private synchronized Object signInCard(JSONObject body) throws JSONException, ApiError {
        JSONObject user = signedIn(body);
        int signed = user.optInt("signInDays");
        if (LocalDate.now().toString().equals(user.optString("cardSignDay"))) {
            throw new ApiError(100051, "今天已经签到过了");
        }
        if (signed >= CARD_AMOUNTS.length || body.optInt("cardId") != 301 + signed) {
            throw new ApiError(100052, "签到卡不存在");
        }
        double balance = Math.round((user.optDouble("cardBalance", 0) + CARD_AMOUNTS[signed]) * 100) / 100d;
        user.put("signInDays", signed + 1).put("cardSignDay", LocalDate.now().toString()).put("cardBalance", balance);
        return new JSONObject().put("cardBalance", balance);
    }

    // ---- weather ----

    /**
     * The weather data the server ships, per city: the mean temperature of each month (°C, from
     * January), humidity (%), air quality index and weather codes that follow each other by day.
     */
    private static final String[] CITY_WEATHER = {
            "北京 -3,0,7,15,21,25,27,26,21,13,5,-1 50 85 00,01,00,02,53,00,01",
            "上海 5,6,10,15,21,24,29,28,25,19,13,7 72 55 01,07,02,01,00,03,01",
            "广州 14,15,18,22,26,28,29,29,28,25,20,16 78 45 01,03,04,01,00,07,02",
            "深圳 15,16,19,23,26,28,29,29,28,25,21,17 76 35 00,01,03,01,04,00,02",
            "天津 -3,0,7,15,21,25,27,26,21,14,5,-1 55 95 00,53,01,00,02,01,18",
            "武汉 4,7,11,18,23,27,30,29,24,18,12,6 74 70 01,07,02,00,01,08,02",
            "沈阳 -11,-7,1,10,17,22,25,24,17,10,0,-8 60 75 00,14,01,00,02,00,01",
            "重庆 8,10,14,19,23,26,29,29,24,19,14,9 80 60 02,18,01,07,02,01,03",
            "杭州 4,6,10,16,21,25,29,28,24,18,12,6 73 60 01,07,00,01,02,03,01",
            "南京 3,5,10,16,21,25,28,28,23,17,10,4 70 70 00,01,07,02,01,00,53",
            "西安 1,4,10,16,21,26,28,26,21,15,8,2 58 90 00,53,01,02,00,01,07",
            "成都 6,8,12,17,21,24,26,25,22,17,12,7 80 75 02,01,07,02,18,01,02",
    };
    private static final String[] CODE_NAMES = {"00晴", "01多云", "02阴", "03阵雨", "04雷阵雨", "07小雨",
            "08中雨", "14小雪", "18雾", "53霾"};

    /** The report of a city for today: now, today, the coming 24 hours and 7 days. */
    private Object weatherReport(JSONObject body) throws JSONException, ApiError {
        String[] data = cityWeather(body.optString("city"));
        if (data == null) {
            // an area the server does not cover: a report without its weather
            return new JSONObject().put("city", body.optString("city"));
        }
        LocalDateTime now = LocalDateTime.now();
        JSONArray hours = new JSONArray();
        for (int i = 1; i <= 24; i++) {
            LocalDateTime time = now.plusHours(i);
            hours.put(new JSONObject().put("time", String.format("%02d:00", time.getHour()))
                    .put("weather_code", code(data, time.toLocalDate())).put("temperature", temperature(data, time)));
        }
        JSONArray days = new JSONArray();
        for (int i = 0; i < 7; i++) {
            days.put(day(data, now.toLocalDate().plusDays(i)));
        }
        return new JSONObject().put("city", data[0]).put("now", weatherNow(data, now)).put("f1", days.get(0))
                .put("hourList", hours).put("report", days);
    }

    /** The weather now of the cities asked for that the server knows. */
    private Object weatherList(JSONObject body) throws JSONException {
        JSONArray cities = body.optJSONArray("cities");
        JSONArray list = new JSONArray();
        for (int i = 0; cities != null && i < cities.length(); i++) {
            String[] data = cityWeather(cities.getString(i));
            if (data != null) {
                list.put(new JSONObject().put("city", data[0]).put("now", weatherNow(data, LocalDateTime.now())));
            }
        }
        return new JSONObject().put("reportList", list);
    }

    /** A city's data by its name, with or without the trailing 市. */
    private static String[] cityWeather(String city) {
        for (String line : CITY_WEATHER) {
            if (line.startsWith(city.replaceAll("市$", "") + " ")) {
                return line.split(" ");
            }
        }
        return null;
    }

    private static String code(String[] data, LocalDate date) {
        String[] codes = data[4].split(",");
        return codes[date.getDayOfYear() % codes.length];
    }

    private static int meanTemperature(String[] data, LocalDate date) {
        return Integer.parseInt(data[1].split(",")[date.getMonthValue() - 1]);
    }

    /** Lowest (mean - 4) about 2 o'clock, highest (mean + 4) at 14 o'clock. */
    private static int temperature(String[] data, LocalDateTime time) {
        return meanTemperature(data, time.toLocalDate()) - 4 + 8 * Math.max(0, 12 - Math.abs(time.getHour() - 14)) / 12;
    }

    private static JSONObject weatherNow(String[] data, LocalDateTime now) throws JSONException {
        String code = code(data, now.toLocalDate());
        int aqi = Integer.parseInt(data[3]) + now.getDayOfYear() * 7 % 31 - 15;
        String quality = aqi <= 50 ? "优" : aqi <= 100 ? "良" : aqi <= 150 ? "轻度污染" : "中度污染";
        JSONObject aqiDetail = new JSONObject().put("quality", quality).put("num", String.valueOf(aqi))
                .put("pm2_5", String.valueOf(aqi * 2 / 3)).put("pm10", String.valueOf(aqi))
                .put("so2", String.valueOf(aqi / 10 + 3)).put("no2", String.valueOf(aqi / 3))
                .put("co", String.format("%.1f", aqi / 100.0)).put("o3", String.valueOf(aqi / 2 + 20));
        String name = "";
        for (String codeName : CODE_NAMES) {
            if (codeName.startsWith(code)) {
                name = codeName.substring(2);
            }
        }
        return new JSONObject().put("weather", name).put("weather_code", code)
                .put("temperature", String.valueOf(temperature(data, now))).put("sd", data[2] + "%").put("aqiDetail", aqiDetail);
    }

    private static JSONObject day(String[] data, LocalDate date) throws JSONException {
        String code = code(data, date);
        int high = meanTemperature(data, date) + 4;
        String comfort = high < 5 ? "寒冷" : high < 12 ? "冷" : high < 18 ? "凉爽" : high < 26 ? "舒适" : high < 30 ? "较热" : "炎热";
        return new JSONObject().put("day", String.format("%02d-%02d 周%s", date.getMonthValue(), date.getDayOfMonth(),
                        "一二三四五六日".charAt(date.getDayOfWeek().getValue() - 1)))
                .put("day_weather_code", code).put("day_air_temperature", String.valueOf(high))
                .put("night_air_temperature", String.valueOf(high - 8))
                .put("ziwaixian", code.equals("00") ? "强" : code.equals("01") ? "中等" : "弱")
                .put("index", new JSONObject().put("comfort", new JSONObject().put("title", comfort)));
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
            if (path.startsWith("sns/")) {
                send(exchange, 200, "application/json", wechat(path, query(exchange)).toString());
                return;
            }
            if (path.startsWith("cos/") || path.startsWith("matting/img/")) {
                serveObject(exchange, path);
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
            // a GET of an address the server handed out carries its values in the query
            for (Map.Entry<String, String> entry : query(exchange).entrySet()) {
                body.put(entry.getKey(), entry.getValue());
            }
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

    private static Map<String, String> query(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            query.put(pair.substring(0, Math.max(eq, 0)), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return query;
    }

    private static String read(InputStream in) throws IOException {
        return new String(bytes(in), StandardCharsets.UTF_8);
    }

    private static byte[] bytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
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
