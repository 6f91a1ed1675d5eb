/*
 * Decides when to show the switch splash ad as the user returns to the app. A receiver for
 * ACTION_CLOSE_SYSTEM_DIALOGS sets outApp. The lifecycle callbacks keep a count of started
 * activities, so onActivityStarted can tell a return from outside apart from normal navigation.
 * When a start follows outApp and none of its checks rule it out, it opens
 * InternalSplashAdActivity. Those checks are a one-shot intent extra, ad screens, the
 * NoInternalSplashAd marker, another started activity, the withdraw config, canShowAd and the
 * interval since lastShowTime. All state is public static, and each call to
 * registerActivityCallbacks adds another receiver and callback set, so repeated calls would count
 * each start more than once.
 */
package com.to.tosdk.helper;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.to.base.common.MachineUtils;
import com.to.tosdk.activity.InternalSplashAdActivity;

import sdk.config.SdkConfig;
import sdk.core.app.AdUtils;
import sdk.core.app.NoInternalSplashAd;
import sdk.core.base.util.Logger;

public class SplashAdHelper {
    private static final String TAG = "SplashAdHelper";

    /**
     * Wall-clock millis of the last launch; starting at 0 means the first eligible return passes
     * the interval check.
     */
    public static long lastShowTime = 0;

    /**
     * Optional observer; InternalSplashAdActivity calls it on start and on finish only when it is
     * non-null.
     */
    public static SplashAdListener listener;

    /**
     * 是否出了app
     */
    public static boolean outApp = false;

    public static boolean isOutApp() {
        return outApp;
    }

    public static int getStartedActivityNum() {
        return startedActivityNum;
    }

    /**
     * Post-increment, so the value returned is the count before the change; the callback ignores
     * it.
     */
    public static int increaseStartedActivityNum() {
        return startedActivityNum++;
    }

    /**
     * Post-decrement, returning the count before the change; onActivityStopped reads the new value
     * afterwards.
     */
    public static int decreaseStartedActivityNum() {
        return startedActivityNum--;
    }

    public static boolean isBackFromOut() {
        return backFromOut;
    }

    public static boolean setOutApp(boolean outApp) {
        SplashAdHelper.outApp = outApp;
        return SplashAdHelper.outApp;
    }

    public static boolean setBackFromOut(boolean backFromOut) {
        SplashAdHelper.backFromOut = backFromOut;
        return SplashAdHelper.backFromOut;
    }

    public static int setStartedActivityNum(int startedActivityNum) {
        SplashAdHelper.startedActivityNum = startedActivityNum;
        return SplashAdHelper.startedActivityNum;
    }

    public static Activity setCurrentActivity(Activity currentActivity) {
        SplashAdHelper.currentActivity = currentActivity;
        return SplashAdHelper.currentActivity;
    }

    /**
     * 当前处于started状态的Activity数量
     */
    public static int startedActivityNum = 0;

    /**
     * 最近一个started的Activity
     */
    public static Activity currentActivity;

    public static boolean backFromOut = false;

    public static void registerActivityCallbacks(Application application) {
        registerHomeWatcher(application);

        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                Logger.d(TAG,
                        "onActivityStarted " + activity.getLocalClassName(),
                        "sIsOutApp", SplashAdHelper.isOutApp(),
                        "sStartedActivityNum", SplashAdHelper.getStartedActivityNum());

                // Captured before the reset on the next line so the later check still sees the
                // value this start arrived with.
                boolean sIsBackFromOut = SplashAdHelper.isBackFromOut();

                SplashAdHelper.setCurrentActivity(activity);
                // Cleared on every start, so the flag applies to a single start only.
                SplashAdHelper.setBackFromOut(false);

                if (SplashAdHelper.isBackFromOut()) {
                    Logger.d(TAG, "onActivityStarted", "当前是端外界面不展示");
                    return;
                }

                // Counted before the suppressing checks, so starts that show no ad still count
                // toward the more-than-one test below.
                increaseStartedActivityNum();

                final Intent intent = activity.getIntent();
                if (intent != null) {
                    // One-shot opt-out. The extra is cleared on the activity's own intent, so a
                    // later start of the same activity can show the ad again.
                    final boolean disableSwitchSplash = intent.getBooleanExtra("disable_switch_splash_once", false);
                    Logger.d(TAG, "onActivityStarted", "DISABLE_SWITCH_SPLASH_ONCE", disableSwitchSplash);
                    if (disableSwitchSplash) {
                        intent.putExtra("disable_switch_splash_once", false);

                        Logger.d(TAG, "onActivityStarted", "DISABLE_SWITCH_SPLASH_ONCE 不展示");
                        return;
                    }
                }

                // outApp is consumed here: every start that reaches this point clears it, so only
                // the first start after the broadcast is considered.
                final boolean backFromOut = SplashAdHelper.isOutApp();
                SplashAdHelper.setOutApp(false);
                if (!backFromOut) {
                    Logger.d(TAG, "onActivityStarted", "not sIsOutApp 不是从应用外回来");
                    return;
                }

                if (sIsBackFromOut) {
                    Logger.d(TAG, "onActivityStarted", "从端外界面回来时不展示");
                    return;
                }

                if (AdUtils.isAdActivity(activity.getLocalClassName())) {
                    // 如果是自己app的广告界面，比如信息流
                    Logger.d(TAG, "onActivityStarted", "广告界面不展示");
                    return;
                }

                // 实现了NoInternalSplashAd接口的界面不展示
                if (activity instanceof NoInternalSplashAd) {
                    Logger.d(TAG, "实现了INoInternalSplashAd 不展示");
                    return;
                }

                // Example: after a Home press, returning to one visible activity gives a count of
                // 1 and passes. If another activity is still counted as started, the count is 2
                // and the ad is skipped.
                if (getStartedActivityNum() > 1) {
                    Logger.d(TAG, "在当前界面前已存在startedActivity 不展示");
                    return;
                }

                // A missing config or a disabled showEnabled flag turns the feature off entirely.
                if (SdkConfig.getWithdrawConfig() == null || !SdkConfig.getWithdrawConfig().showEnabled) {
                    return;
                }
                if (!MachineUtils.canShowAd(activity)) {
                    return;
                }
                // Example: an intervalSeconds of 30 gives 30000 ms, so a return within 30 s of the
                // last launch shows nothing.
                long showDelay = SdkConfig.getWithdrawConfig().intervalSeconds * 1000;
                if ((System.currentTimeMillis() - lastShowTime) >= showDelay) {
                    // Stamped at launch, so the interval runs from when the ad was opened, not
                    // from when it closed.
                    lastShowTime = System.currentTimeMillis();
                    Logger.d(TAG, "show InternalSplashAd");
                    InternalSplashAdActivity.start(activity);

                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                Logger.d(TAG, "onActivityStopped " + activity.getLocalClassName());

                // Clamped at zero because stops can outnumber counted starts, for example for
                // activities started before these callbacks were registered.
                decreaseStartedActivityNum();
                if (getStartedActivityNum() < 0) {
                    setStartedActivityNum(0);
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }

        });
    }

    /**
     * 注册home点击监听
     */
    public static void registerHomeWatcher(Context context) {
        // ACTION_CLOSE_SYSTEM_DIALOGS is broadcast when the system closes its dialogs, such as on
        // a Home or recents press. This is what marks the user as having left the app.
        IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        HomeWatcherReceiver homeWatcherReceiver = new HomeWatcherReceiver();
        context.registerReceiver(homeWatcherReceiver, filter);
    }

    /**
     * home点击监听广播
     */
    public static class HomeWatcherReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Logger.d(TAG, "onReceive: action: " + action);
            // Any matching broadcast marks the app as left; the next started activity consumes the
            // flag.
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                SplashAdHelper.setOutApp(true);
            }
        }
    }

    /**
     * Called from InternalSplashAdActivity. onTrigger gets the simple class name of the activity
     * that launched the ad. onFinish gets that activity itself, or null once it is gone.
     */
    public interface SplashAdListener {
        void onTrigger(String triggerActivityName);

        void onFinish(Activity finishedCtx);
    }
}
