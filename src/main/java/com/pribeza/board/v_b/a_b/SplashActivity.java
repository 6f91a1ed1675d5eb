/*
 * Runs the launch screen on top of a splash-ad base activity. It mostly supplies resources and
 * flags to that base class and sends an analytics event at each step the base class reports.
 * onCreate records where the launch came from, registers a receiver for system-dialog-close
 * broadcasts and may show a foreground notification; onDestroy unregisters that receiver. When the
 * base class calls onGoNext, the launch origin is copied onto an intent for MainActivity and the
 * splash finishes.
 */
package com.pribeza.board.v_b.a_b;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.to.withdraw.activity.ToSplashAdActivity;

import org.json.JSONException;
import org.json.JSONObject;

import tp.ican.board.R;

import app.analytics.event.AnalyticsEvent;
import uc250.ads.tracking.SensorsTracker;
import sdk.config.SdkConfig;
import app.notification.ForegroundNotification;
import uc250.ud6fc.uada4.interstitial.splash.SplashExtras;

public class SplashActivity extends ToSplashAdActivity {
    /**
     * The launch origin, read from the starting intent in onCreate and passed on to MainActivity
     * in goToMain.
     */
    public int launchFlag;
    /**
     * Set by registerMenuWatcher and set back to null by unregisterMenuWatcher.
     */
    public MenuWatcherReceiver menuWatcher;

    @Override
    public int getBackgroundResId() {
        return R.drawable.img_startpage;
    }

    @Override
    public int getFallbackDelay() {
        return 0;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_first_splash;
    }

    @Override
    public int getProgressDrawableResId() {
        return R.drawable.progress_splash;
    }

    @Override
    public int getLogoResId() {
        return R.drawable.img_startup_logo;
    }

    @Override
    public boolean isCustomLayout() {
        return false;
    }

    @Override
    public boolean shouldShowSplash() {
        return false;
    }

    @Override
    public void onBeforeGoNext() {
        super.onBeforeGoNext();
        AnalyticsEvent.create("splash_final_go_next").send();
    }

    @Override
    public void onBeforePermissionRequest() {
        super.onBeforePermissionRequest();
        AnalyticsEvent.create("splash_check_ad_permission").send();
    }

    @Override
    public void onBeforeSplashStart() {
        super.onBeforeSplashStart();
        AnalyticsEvent.create("splash_request_ad_permission_done").send();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Immersive full screen: hides status and navigation bars
            getWindow().getDecorView().setSystemUiVisibility(5894);
        }
        super.onCreate(bundle);
        this.launchFlag = SplashExtras.getSplashFrom(getIntent());
        AnalyticsEvent.create("app_start").send();
        // Registered here and paired with unregisterMenuWatcher in onDestroy, so the receiver
        // lives as long as the activity.
        registerMenuWatcher();
        if (SdkConfig.isFlowInfoSwitchOn()) {
            ForegroundNotification.showNotification();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterMenuWatcher();
    }

    @Override
    public void onPausedGoNext() {
        super.onPausedGoNext();
        AnalyticsEvent.create("splash_block_go_next_by_pause").send();
    }

    @Override
    public void onSplashResult(boolean show) {
        super.onSplashResult(show);
    }

    @Override
    public void onTimeout() {
        super.onTimeout();
        AnalyticsEvent.create("splash_go_next_timeout").send();
    }

    public final void registerMenuWatcher() {
        MenuWatcherReceiver menuWatcherReceiver = new MenuWatcherReceiver();
        this.menuWatcher = menuWatcherReceiver;
        // A failed registration is only logged. menuWatcher stays set, so onDestroy still tries to
        // unregister it and logs that failure as well.
        try {
            registerReceiver(menuWatcherReceiver, new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void unregisterMenuWatcher() {
        MenuWatcherReceiver menuWatcherReceiver = this.menuWatcher;
        // The null check, together with the reset below, makes a second call do nothing.
        if (menuWatcherReceiver != null) {
            try {
                unregisterReceiver(menuWatcherReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.menuWatcher = null;
        }
    }

    // Reports leaving the splash screen via home, recent apps, lock or assist
    public class MenuWatcherReceiver extends BroadcastReceiver {
        @Override // android.content.BroadcastReceiver
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Drops broadcasts whose action is missing or different, even though the filter admits
            // only this one action.
            if (TextUtils.isEmpty(action) || !action.equals("android.intent.action.CLOSE_SYSTEM_DIALOGS")) {
                return;
            }
            String reason = intent.getStringExtra("reason");
            if (TextUtils.isEmpty(reason)) {
                return;
            }
            // Maps the reason string to a code; for example, "recentapps" gives 1. Any reason not
            // listed keeps -1 and sends nothing.
            int reasonCode = -1;
            switch (reason) {
                case "assist":
                    reasonCode = 3;
                    break;
                case "lock":
                    reasonCode = 2;
                    break;
                case "recentapps":
                    reasonCode = 1;
                    break;
                case "homekey":
                    reasonCode = 0;
                    break;
                default:
                    break;
            }
            // All four known codes send the same event, so the code only separates known reasons
            // from unknown ones.
            if (reasonCode == 0 || reasonCode == 1 || reasonCode == 2 || reasonCode == 3) {
                AnalyticsEvent.create("splash_home_out").send();
            }
        }
    }

    @Override
    public void handlePermissionResult(@NonNull String[] permissions, @NonNull int[] grantResults) {
        super.handlePermissionResult(permissions, grantResults);
        AnalyticsEvent.create("splash_request_ad_permission_result").send();
        // Expects grantResults to be at least as long as permissions. Each permission gets its own
        // appLimits event carrying its name and whether its result equals 0.
        for (int i = 0; i < permissions.length; i++) {
            String permission = permissions[i];
            JSONObject properties = new JSONObject();
            try {
                properties.put("limits_type", permission);
                properties.put("is_succeed", grantResults[i] == 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The event is tracked even when building the properties failed, in which case it may
            // carry fewer fields.
            SensorsTracker.getInstance().track("appLimits", properties);
        }
    }

    @Override // sdk.core.launch.LaunchPage
    public void onGoNext() {
        goToMain();
    }

    public final void goToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        // Forwards the launch origin, so MainActivity receives the same value that was read from
        // the splash's own intent.
        SplashExtras.putSplashFrom(intent, this.launchFlag);
        startActivity(intent);
        // finish takes the splash off the back stack, so pressing back in MainActivity does not
        // return to it. The splash_finish event is sent afterwards.
        finish();
        AnalyticsEvent.create("splash_finish").send();
    }
}
