/*
 * Runs the switch splash ad screen that SplashAdHelper opens when the user comes back into the
 * app. start launches it from the current activity, keeps a weak reference to that activity and
 * reports its simple class name to SplashAdHelper.listener. The four getters give fixed position
 * ids and tags for the first and second ad slot. finish hands the remembered activity back to the
 * same listener.
 */
package com.to.tosdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.to.ad.splash.BaseInterSplashAdActivity;
import com.to.tosdk.helper.SplashAdHelper;

import java.lang.ref.WeakReference;

import sdk.core.session.SdkSession;
import sdk.core.base.util.Logger;

public class InternalSplashAdActivity extends BaseInterSplashAdActivity {
    private static final String TAG = "InternalSplashAdActivity";

    /**
     * Held weakly so the open splash does not keep the triggering activity alive; finish reads it
     * back later, and by then it may have been cleared.
     */
    public static WeakReference<Activity> triggerActivity;


    public static void start(Activity ctx) {
        Logger.i(TAG, "startSelf");
        ctx.startActivity(new Intent(ctx, InternalSplashAdActivity.class));

        // Only one trigger is kept, so each new start overwrites the previous reference.
        triggerActivity = new WeakReference<>(ctx);

        if (SplashAdHelper.listener != null) {
            String simpleName = ctx.getClass().getSimpleName();
            Logger.d(TAG, "onTrigger simpleName", simpleName);
            SplashAdHelper.listener.onTrigger(simpleName);
        }
    }

    @Override
    public String getSecondAdPosId() {
        return "2dfc2eda014f";
    }

    @Override
    public String getSecondAdTag() {
        return "闪屏-切换闪屏(二屏)";
    }

    @Override
    public String getAdPosId() {
        return "6adc94a835bb";
    }

    @Override
    public String getAdTag() {
        return "闪屏-切换闪屏(一屏)";
    }

    @Override
    public void finish() {
        super.finish();
        if (SplashAdHelper.listener != null) {
            // The listener gets null if start never ran or the trigger activity has already been
            // collected.
            final Activity ctx = triggerActivity != null ? triggerActivity.get() : null;
            SplashAdHelper.listener.onFinish(ctx);
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SdkSession.getInstance().onSplashCreated();
    }
}
