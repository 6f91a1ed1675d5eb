package sdk.config;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

import sdk.core.base.AppContext;

/**
 * SDK的远程开关与配置，取自后台配置（由SdkSession拉取），并缓存到下次启动。拉取到之前使用默认值：
 * 开关全关，开屏超时为0（调用方用自己的默认时长），无提现配置与提示文案配置。
 */
public class SdkConfig {

    private static boolean loaded;

    private static boolean flowInfoSwitchOn;
    private static boolean externalAdConfigEnabled;
    private static int splashTimeoutMillis;
    private static boolean interstitialAdEnabled;
    private static int interstitialFrequency;
    private static int interstitialIntervalLimit;
    private static WithdrawConfig withdrawConfig;
    private static Config config;
    private static String widgetConfig;

    /**
     * 提现配置；showEnabled与intervalSeconds控制回到前台时的内部开屏广告
     */
    public static class WithdrawConfig {
        public String transferTips;
        public String carouselTips;
        public boolean showEnabled;
        public int intervalSeconds;
        public boolean rewardAdEnabled;
    }

    public static class Config {
        public String tips;
    }

    public static boolean isFlowInfoSwitchOn() {
        load();
        return flowInfoSwitchOn;
    }

    public static boolean isExternalAdConfigEnabled() {
        load();
        return externalAdConfigEnabled;
    }

    public static int getSplashTimeoutMillis() {
        load();
        return splashTimeoutMillis;
    }

    public static boolean isInterstitialAdEnabled() {
        load();
        return interstitialAdEnabled;
    }

    /**
     * 每天最多展示插屏广告的次数
     */
    public static int getInterstitialFrequency() {
        load();
        return interstitialFrequency;
    }

    /**
     * 两次插屏广告之间的最短间隔，单位分钟
     */
    public static int getInterstitialIntervalLimit() {
        load();
        return interstitialIntervalLimit;
    }

    public static WithdrawConfig getWithdrawConfig() {
        load();
        return withdrawConfig;
    }

    public static Config getConfig() {
        load();
        return config;
    }

    /**
     * 桌面提现控件的场景开关，如"12"：1开屏后添加，2、3其他场景
     */
    public static String getWidgetConfig() {
        load();
        return widgetConfig;
    }

    /**
     * 读取上次缓存的配置（只读一次）
     */
    public static void load() {
        if (!loaded) {
            apply(prefs().getString("sp_key_sdk_config", "{}"));
        }
    }

    /**
     * 应用并缓存后台下发的配置
     */
    public static void update(String json) {
        if (apply(json)) {
            prefs().edit().putString("sp_key_sdk_config", json).apply();
        }
    }

    private static SharedPreferences prefs() {
        return AppContext.getContext().getSharedPreferences("sp_name_tosdk", Context.MODE_PRIVATE);
    }

    /**
     * 应用配置；缺少的项取默认值，不是JSON时保持原值并返回false
     */
    public static boolean apply(String json) {
        JSONObject o;
        try {
            o = new JSONObject(json);
        } catch (Exception e) {
            return false;
        }
        loaded = true;
        flowInfoSwitchOn = o.optBoolean("flowInfoSwitch");
        externalAdConfigEnabled = o.optBoolean("externalAd");
        splashTimeoutMillis = o.optInt("splashTimeout");
        JSONObject interstitial = o.optJSONObject("interstitial");
        interstitialAdEnabled = interstitial != null && interstitial.optBoolean("enabled");
        interstitialFrequency = interstitial == null ? 0 : interstitial.optInt("frequency");
        interstitialIntervalLimit = interstitial == null ? 0 : interstitial.optInt("intervalMinutes");
        JSONObject withdraw = o.optJSONObject("withdraw");
        withdrawConfig = null;
        if (withdraw != null) {
            withdrawConfig = new WithdrawConfig();
            withdrawConfig.transferTips = withdraw.optString("transferTips");
            withdrawConfig.carouselTips = withdraw.optString("carouselTips");
            withdrawConfig.showEnabled = withdraw.optBoolean("showEnabled");
            withdrawConfig.intervalSeconds = withdraw.optInt("intervalSeconds");
            withdrawConfig.rewardAdEnabled = withdraw.optBoolean("rewardAd");
        }
        widgetConfig = o.optString("widget");
        config = null;
        if (o.has("tips")) {
            config = new Config();
            config.tips = o.optString("tips");
        }
        return true;
    }
}
