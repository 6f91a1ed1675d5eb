/*
 * Base for splash pages that logs close-system-dialogs broadcasts received while the page exists.
 * A receiver is registered in onCreate and removed in onDestroy. Each matching broadcast sends an
 * analytics event with the broadcast's reason extra, the concrete page class name, and whether the
 * subclass reports its ad as shown.
 */
package com.to.ad.splash;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.analytics.event.AnalyticsEvent;

public abstract class BaseSplashAdActivity extends AppCompatActivity {
    public HomeKeyReceiver homeKeyReceiver;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerHomeKeyReceiver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterHomeKeyReceiver();
    }

    public final void registerHomeKeyReceiver() {
        this.homeKeyReceiver = new HomeKeyReceiver();
        IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        registerReceiver(homeKeyReceiver, filter);
    }

    public final void unregisterHomeKeyReceiver() {
        // The null check and reset make a second call a no-op, so one registration is never
        // unregistered twice.
        if (this.homeKeyReceiver != null) {
            unregisterReceiver(this.homeKeyReceiver);
            this.homeKeyReceiver = null;
        }
    }

    public abstract boolean isAdShown();

    public class HomeKeyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra("reason");
                AnalyticsEvent analyticsEvent = AnalyticsEvent.create("click_home_or_task_on_splash");
                analyticsEvent.put("reason", reason);
                analyticsEvent.put("from", BaseSplashAdActivity.this.getClass().getSimpleName());
                // Encoded as "1" or "0" from the subclass's isAdShown at the moment of the
                // broadcast.
                analyticsEvent.put("adShown", BaseSplashAdActivity.this.isAdShown() ? "1" : "0");
                analyticsEvent.report();
            }
        }
    }
}
