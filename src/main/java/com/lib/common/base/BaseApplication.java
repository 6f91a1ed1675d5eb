package com.lib.common.base;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;

import com.to.tosdk.helper.SplashAdHelper;
import com.to.withdraw.receiver.ExternalPopupScreenStateReceiver;

import app.notification.NotificationController;
import app.support.HeartBeat;
import app.support.SpeedDetector;
import font.scale.FontScaleHelper;
import sdk.core.app.statement.AppStatementHelper;
import sdk.core.base.net.ApiClient;
import tp.ican.board.BuildConfig;
import uc250.ads.tracking.SensorsTracker;
import withdraw.WithdrawManager;

/**
 * The app's Application (named in the manifest).
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The ongoing notification's buttons (its action is named after the package of instance).
        NotificationController.registerActionReceiver(this);
        // The text size the user chose last time.
        FontScaleHelper.setFontScale(this, FontScaleHelper.getFontScale());
        // The statement pages of the backend, until its config names others.
        AppStatementHelper.init(this, ApiClient.getBaseUrl() + "pages/user_agreement",
                ApiClient.getBaseUrl() + "pages/privacy", new AppStatementHelper.StatementCallback() {
                    @Override
                    public void onShown() {
                    }

                    @Override
                    public void onAgreed(boolean isSuccess) {
                        onStatementAgreed();
                    }

                    @Override
                    public void onDisagreed() {
                    }

                    @Override
                    public void onDismissed() {
                    }
                });
    }

    /**
     * What the app statement guards (ads, analytics, device data): runs once it is agreed, at once
     * when it was agreed before.
     */
    private void onStatementAgreed() {
        SplashAdHelper.registerActivityCallbacks(this);
        // Before the heartbeat, whose events the tracker drops until it is started.
        SensorsTracker.getInstance().init(this, BuildConfig.APPLICATION_ID, BuildConfig.VERSION_CODE, BuildConfig.DEBUG);
        HeartBeat.getInstance().startHeartBeat();
        SpeedDetector.getInstance().startDetection();
        // The withdraw module: default coin name and icon, 10000 coins a yuan.
        WithdrawManager.getInstance().init(null, -1, 10000);
        // Its out-of-app popup on unlock: USER_PRESENT reaches only receivers registered at run time.
        registerReceiver(new ExternalPopupScreenStateReceiver(), new IntentFilter(Intent.ACTION_USER_PRESENT));
    }
}
