/*
 * Tracks and reports the state of the withdraw home-screen widget. Whether the widget is added,
 * and which scene added it, are kept in the "sp_name_withdraw" preferences: onWidgetAdded and
 * onWidgetRemoved write them, and isWidgetAdded reads them. currentScene mirrors the scene in
 * memory and tags each report event. addWidget asks the launcher to pin the widget, and
 * refreshWidgetData fetches withdraw progress and posts it to the widget. Feature switches come
 * from a config string that is checked for the digits 1, 2 and 3.
 */
package withdraw.support;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import com.to.withdraw.widget.ToWithdrawWidget;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.core.base.AppContext;
import sdk.config.SdkConfig;
import sdk.core.base.net.ApiClient;
import sdk.core.base.net.RequestCallback;
import sdk.core.base.net.RequestParams;
import sdk.core.base.util.Logger;
import app.base.common.util.PreferenceCache;
import sdk.core.base.util.WidgetRomUtil;
import sdk.core.withdraw.WidgetData;

public class WidgetManager {
    public static final WidgetManager INSTANCE = new WidgetManager();
    /**
     * Loaded from preferences when INSTANCE is created. It is "0" if no scene was ever stored and
     * "-1" after the widget was removed.
     */
    public String currentScene = PreferenceCache.getInstance("sp_name_withdraw").getString("sp_key_current_widget_scene", "0");

    public static WidgetManager getInstance() {
        return INSTANCE;
    }

    public void addWidget(Context context, String scene) {
        // 如果widget已经添加就不再重复添加
        if (getInstance().isWidgetAdded()) {
            Logger.debug("ToWidgetManager", "提现widget已经添加，不重复添加");
            return;
        }

        // The scene is recorded before the version and ROM checks, so even when pinning is
        // unavailable, later reports and onWidgetAdded use this scene.
        currentScene = scene;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }

        if (WidgetRomUtil.isPinDisabled()) {
            return;
        }

        AppWidgetManager mAppWidgetManager = AppWidgetManager.getInstance(context);
        if (mAppWidgetManager == null || !mAppWidgetManager.isRequestPinAppWidgetSupported()) {
            return;
        }

        try {
            // This only asks the launcher. The added flag is set by onWidgetAdded, not here, and
            // an exception from either the request or the report is caught.
            mAppWidgetManager.requestPinAppWidget(new ComponentName(context, ToWithdrawWidget.class), null, null);
            if (canPinWidget(context)) {
                String upLogUrl = AppContext.getInstance().getReportUrl();
                RequestParams.RequestParamsBuilder builder = new RequestParams.RequestParamsBuilder();
                builder.setEventId("1000000049");
                builder.setScene(currentScene);
                ApiClient.report(upLogUrl, builder.build(), null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean shouldShowSplash() {
        // 是否开启开屏
        String config = SdkConfig.getWidgetConfig();
        if (TextUtils.isEmpty(config)) {
            return false;
        }

        // 是否已经展示过开屏
        boolean hasSplashShowed = PreferenceCache.getInstance("sp_name_withdraw").getBoolean("sp_key_widget_has_splash_showed", false);
        // Checks for a digit, not an exact match. Config "1,3" enables the splash and scene three
        // but not scene two, and "12" enables both the splash and scene two. The splash is also
        // skipped once the shown flag is set.
        return !hasSplashShowed && config.contains("1");
    }

    public boolean isSceneTwo() {
        String config = SdkConfig.getWidgetConfig();
        if (TextUtils.isEmpty(config)) {
            return false;
        }
        return config.contains("2");
    }

    public boolean isSceneThree() {
        String config = SdkConfig.getWidgetConfig();
        if (TextUtils.isEmpty(config)) {
            return false;
        }
        return config.contains("3");
    }


    public void onWidgetAdded() {
        PreferenceCache sharedPreferenceHelper = PreferenceCache.getInstance("sp_name_withdraw");
        // Persisting the scene lets the currentScene initializer restore it after a restart.
        sharedPreferenceHelper.putString("sp_key_current_widget_scene", currentScene);
        sharedPreferenceHelper.putBoolean("sp_key_has_widget_added", true);

        // 上报添加
        String upLogUrl = AppContext.getInstance().getReportUrl();
        RequestParams.RequestParamsBuilder builder = new RequestParams.RequestParamsBuilder();
        builder.setEventId("1000000048");
        builder.setScene(currentScene);
        ApiClient.report(upLogUrl, builder.build(), null);
    }

    public void onWidgetRemoved() {
        PreferenceCache sharedPreferenceHelper = PreferenceCache.getInstance("sp_name_withdraw");
        sharedPreferenceHelper.putBoolean("sp_key_has_widget_added", false);
        // Only the stored scene is reset. The in-memory currentScene keeps the adding scene, so
        // this removal report still carries it.
        sharedPreferenceHelper.putString("sp_key_current_widget_scene", "-1");

        // 上报移除
        String upLogUrl = AppContext.getInstance().getReportUrl();
        RequestParams.RequestParamsBuilder builder = new RequestParams.RequestParamsBuilder();
        builder.setEventId("1000000047");
        builder.setScene(currentScene);
        ApiClient.report(upLogUrl, builder.build(), null);
    }


    public void refreshWidgetData() {
        final WidgetManager manager = this;
        String openId = "";
        if (AppContext.getInstance().getLoginInfo() != null) {
            openId = AppContext.getInstance().getLoginInfo().getOpenId();
        }
        // No request is made unless the widget is marked as added.
        if (manager.isWidgetAdded()) {
            ApiClient.fetchWithdrawInfo(openId, new RequestCallback() {
                @Override
                public void onSuccess(int errorCode, Object msg) {
                    handleResult(errorCode, (String) msg);
                }

                private void handleResult(int errorCode, String msg) {
                    Logger.debug("test_widget", "获取提现信息成功", msg);
                    final WidgetData data = new WidgetData();
                    try {
                        JSONObject jsonObject = new JSONObject(msg);
                        // optInt gives 0 for a missing count. A missing nested object or gold
                        // value makes the JSON constructor or Integer.valueOf throw, and the later
                        // fields keep their WidgetData defaults.
                        data.total = jsonObject.optInt("totalWithdrawCount");
                        JSONObject jsonObject2 = new JSONObject(jsonObject.optString("withdrawConfigBo"));
                        data.target = Integer.valueOf(jsonObject2.optString("gold"));
                        JSONObject jsonObject3 = new JSONObject(jsonObject.optString("redpacketInfoBo"));
                        data.current = Integer.valueOf(jsonObject3.optString("leftGold"));
                    } catch (JSONException | NumberFormatException e) {
                        e.printStackTrace();
                    }

                    // Handler() binds to the calling thread's Looper, so this callback must run on
                    // a thread that has one. On a parse error the widget is still updated with the
                    // fields set before the error, once the target is among them.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            ToWithdrawWidget.updateWidget(AppContext.getContext(), data);
                        }
                    });
                }

                @Override
                public void onFailure(int errorCode, String msg) {
                    Logger.debug("test_widget", "获取提现信息失败", errorCode, msg);
                }
            });
        }
    }

    public boolean isWidgetAdded() {
        // False until onWidgetAdded has run at least once.
        return PreferenceCache.getInstance("sp_name_withdraw").getBoolean("sp_key_has_widget_added", false);
    }

    public void launchApp(Context context, Intent intent) {
        String upLogUrl = AppContext.getInstance().getReportUrl();
        RequestParams.RequestParamsBuilder builder = new RequestParams.RequestParamsBuilder();
        builder.setEventId("1000000046");
        builder.setScene(currentScene);
        // The report is sent before the app is launched, so it is sent even if the launch fails.
        ApiClient.report(upLogUrl, builder.build(), null);

        PackageManager packageManager = context.getPackageManager();
        // The package must declare a launcher activity, because getLaunchIntentForPackage returns
        // null otherwise.
        Intent launchIntentForPackage = packageManager.getLaunchIntentForPackage(context.getPackageName());
        // FLAG_ACTIVITY_NEW_TASK is needed because the context may not be an Activity, for example
        // when launching from the widget.
        launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(launchIntentForPackage);
    }



    /**
     * True on Android 8 and above when the ROM allows the system request. On Android 10 it is also
     * true for special devices whose AppWidgetManager supports pin requests.
     */
    public boolean canPinWidget(Context context) {
        AppWidgetManager mAppWidgetManager = AppWidgetManager.getInstance(context);
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O // 必须是Android 8及以上
                && (WidgetRomUtil.canGrantWidget() // 必须允许系统申请
                ||
                (WidgetRomUtil.isSpecialDevice() && Build.VERSION.SDK_INT == Build.VERSION_CODES.Q // android 10
                        && mAppWidgetManager != null && mAppWidgetManager.isRequestPinAppWidgetSupported()));
    }
}
