package com.lib.common.base;

import android.app.Application;

import com.to.tosdk.helper.SplashAdHelper;

import sdk.core.app.statement.AppStatementHelper;
import sdk.core.base.net.ApiClient;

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
    }
}
