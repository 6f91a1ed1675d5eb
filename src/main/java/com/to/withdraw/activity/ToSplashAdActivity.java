/*
 * Extends the launcher splash so that, before moving on, it may start a live wallpaper from a
 * network image and wait for it to end. finishSplash is routed to checkGoNext. That method either
 * calls the base finishSplash at once, keeps waiting for the wallpaper, or starts it.
 * nextRequested and wallPaperPlaying carry that choice across calls. When launched with the
 * external-reward flag, the splash is skipped and the reward result screen opens; its return ends
 * the splash. After a splash result, it may also add a widget and record that in shared
 * preferences.
 */
package com.to.withdraw.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.to.ad.splash.ToLauncherSplashAdActivity;
import com.to.external.ExternalAdManager;
import com.to.withdraw.external.ToExternalRewardResultActivity;

import sdk.app.wallpaper.WallPaperListener;
import sdk.core.base.net.ApiClient;
import sdk.core.base.net.RequestParams;
import sdk.core.base.util.Logger;
import withdraw.support.WidgetManager;
import sdk.core.withdraw.support.WithdrawSupport;

public abstract class ToSplashAdActivity extends ToLauncherSplashAdActivity {
    private static final int WITHDRAW_REQ_CODE = 31417;
    /**
     * Set on the first full pass of checkGoNext, so the wallpaper is tried at most once and later
     * calls finish directly.
     */
    public boolean nextRequested = false;
    public boolean fromExternalReward;
    public int rewardValue;

    /**
     * Set only when the wallpaper reports its start; onBeforeGoNext then notifies WithdrawSupport
     * of the wallpaper's end.
     */
    public boolean wallPaperStarted = false;
    /**
     * True while waiting for the wallpaper to end; checkGoNext returns without finishing while it
     * is set.
     */
    public boolean wallPaperPlaying = false;


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.log("ToSdk", new Object[]{"ToSplashAdActivity", "onActivityResult", requestCode});
        // Only the result screen opened with WITHDRAW_REQ_CODE ends the splash here. It calls the
        // base finishSplash directly and so bypasses the wallpaper checks.
        if (requestCode == WITHDRAW_REQ_CODE) {
            super.finishSplash();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Both extras are read before super.onCreate, so overrides queried from there, such as
        // shouldSkipSplash, already see them.
        fromExternalReward = getIntent().getBooleanExtra("extra_is_from_external_reward", false);
        rewardValue = getIntent().getIntExtra("extra_reward_value", 0);
        super.onCreate(savedInstanceState);
        if (fromExternalReward) {
            openExternalRewardResult();
        }
    }

    @Override
    public void onStart() {
        // Returning to the activity clears the waiting flag. A later finishSplash call then goes
        // straight on, since nextRequested is already set, instead of waiting for the end
        // callback.
        wallPaperPlaying = false;
        super.onStart();
    }

    @Override
    public void finishSplash() {
        checkGoNext();
    }

    public final void showWidgetSplashIfNeeded() {
        // Skipped on the first app entry; the preference written below records that the widget
        // splash has been shown.
        if (!isFirstEnterApp() && WidgetManager.getInstance().shouldShowSplash()) {
            WidgetManager.getInstance().addWidget(this, "1");
            getSharedPreferences("sp_name_withdraw", Context.MODE_PRIVATE)
                    .edit().putBoolean("sp_key_widget_has_splash_showed", true).apply();
        }
    }

    public final void checkGoNext() {
        if (!shouldShowSplash()) {
            // skip splash
            super.finishSplash();
            return;
        }
        if (wallPaperPlaying) {
            // wallpaper playing, proceed after wallpaper end
            return;
        }

        // A request after the wallpaper attempt has already been made finishes now.
        if (nextRequested) {
            super.finishSplash();
            return;
        }

        nextRequested = true;
        boolean result = ExternalAdManager.getInstance().initLiveWallPaperServiceByNetImg(this, new WallPaperListener() {

            @Override
            public void onWallPaperStart() {
                Logger.log("ToSdk", new Object[]{"ToSplashAdActivity", "onWallPaperStart"});

                // report wallpaper start
                RequestParams.Builder params = new RequestParams.Builder();
                params.setCode("9000000076");
                ApiClient.request("", params.build(), null);
                wallPaperStarted = true;
            }

            @Override
            public void onWallPaperEnd() {
                wallPaperPlaying = false;
                Logger.log("ToSdk", new Object[]{"ToSplashAdActivity", "onWallPaperEnd"});
                // Calls the base finishSplash directly rather than going back through checkGoNext.
                ToSplashAdActivity.super.finishSplash();
            }
        });

        Logger.log("ToSdk", new Object[]{"ToSplashAdActivity", "checkGoNext", "result:" + result});
        // True means the wallpaper flow began and its end callback will finish the splash; false
        // finishes at once.
        if (result) {
            wallPaperPlaying = true;
        } else {
            super.finishSplash();
        }
    }

    @Override
    public boolean shouldSkipSplash() {
        return fromExternalReward;
    }

    public void openExternalRewardResult() {
        ToExternalRewardResultActivity.start(this, rewardValue, WITHDRAW_REQ_CODE);
    }

    @Override
    public void onBeforeGoNext() {
        super.onBeforeGoNext();
        // The end is announced only for a wallpaper that actually reported its start.
        if (wallPaperStarted) {
            WithdrawSupport.notifyWallPaperEnd();
        }
    }

    @Override
    public void onSplashResult(boolean show) {
        super.onSplashResult(show);
        // The widget check runs after every splash result, whether or not the splash was shown.
        showWidgetSplashIfNeeded();
    }
}
