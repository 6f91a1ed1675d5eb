/*
 * Shows a reward popup. It reads the trigger scene and reward value from intent extras, records
 * the trigger, preloads an ad and reports an opening event. A tap anywhere on the root layout
 * reports an event, opens this app's launcher activity with the reward flag and value, and then
 * closes the popup. The close icon closes the popup and reports a different event. Back presses
 * are ignored, so only these two views dismiss it.
 */
package com.to.withdraw.external;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.to.base.activity.ToTranslucentActivity;
import com.to.tosdk.R;

import java.util.List;

import sdk.core.ad.DrawManager;
import sdk.core.ad.DrawRequest;
import sdk.core.app.NoInternalSplashAd;
import sdk.core.base.net.ApiClient;
import sdk.core.base.net.RequestParams;
import sdk.core.base.util.ClickUtil;
import sdk.core.base.util.Logger;
import sdk.core.base.util.AnimUtil;
import sdk.core.withdraw.trigger.TriggerSceneManager;
import tracker.aop.view.click.ClickTracker;

public class ToExternalPopupActivity extends ToTranslucentActivity implements NoInternalSplashAd {

    /**
     * Both extras default to 0 when the intent lacks them.
     */
    public int triggerScene;
    public int rewardValue;
    public TextView contentText;
    public ImageView receiveImage;
    public ImageView closeImage;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.log("ExternalPopupManager", new Object[]{"ToExternalPopupActivity onCreate"});
        triggerScene = getIntent().getIntExtra("extra_trigger_scene", 0);
        rewardValue = getIntent().getIntExtra("extra_reward_value", 0);
        setContentView(R.layout.to_activity_external_popup);
        initViews();
        // Runs on every onCreate, so a recreated activity records the trigger again.
        TriggerSceneManager.getInstance().recordTrigger(triggerScene);
        // Only preloads here so that the ad is ready for a later screen; nothing is shown on this
        // page.
        loadAd();
        RequestParams.RequestParamsBuilder paramsBuilder = new RequestParams.RequestParamsBuilder();
        paramsBuilder.setEventId("9000000078");
        ApiClient.reportEvent("", paramsBuilder.build(), null);
    }

    /**
     * The empty body swallows the back key, leaving the root tap and the close icon as the only
     * ways out.
     */
    @Override
    public void onBackPressed() {
    }

    public final void initViews() {
        contentText =  findViewById(R.id.content_tv);
        receiveImage = findViewById(R.id.receive_iv);
        closeImage = findViewById(R.id.close_iv);
        // The reward value is formatted into the string resource, for example 50 fills the
        // resource's placeholder with 50.
        contentText.setText(getString(R.string.to_external_popup_content, rewardValue));
        AnimUtil.start(receiveImage);
        findViewById(R.id.root_lay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                // Repeated taps inside the debounce window return early, so the launcher is not
                // started twice and the event is reported only once.
                if (ClickUtil.isFastClick()) return;
                RequestParams.RequestParamsBuilder paramsBuilder = new RequestParams.RequestParamsBuilder();
                paramsBuilder.setEventId("9000000079");
                ApiClient.reportEvent("", paramsBuilder.build(), null);
                String launcherClassName = getLauncherClassName(ToExternalPopupActivity.this);
                if (launcherClassName != null) {
                    try {
                        // The class name comes from getLauncherClassName, which filters on this
                        // package, so Class.forName loads one of this app's own activities.
                        Intent intent = new Intent(ToExternalPopupActivity.this, Class.forName(launcherClassName));
                        intent.putExtra("extra_is_from_external_reward", true);
                        intent.putExtra("extra_reward_value", rewardValue);
                        startActivity(intent);
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                // Runs whether or not a launcher was found or the class failed to load, so a tap
                // always closes the popup.
                finish();
            }
        });
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                // finish only schedules the close, so the event report below still runs.
                finish();
                RequestParams.RequestParamsBuilder paramsBuilder = new RequestParams.RequestParamsBuilder();
                paramsBuilder.setEventId("9000000080");
                ApiClient.reportEvent("", paramsBuilder.build(), null);
            }
        });
    }

    /**
     * preloadAd takes no listener, so this page never learns whether the load succeeded. The
     * result screen's interstitial uses the same position id.
     */
    public final void loadAd() {
        DrawRequest.DrawRequestBuilder drawRequestBuilder = new DrawRequest.DrawRequestBuilder();
        drawRequestBuilder.setPositionId("a8517f0e25ea");
        DrawRequest drawRequest = drawRequestBuilder.build();
        DrawManager.getInstance().preloadAd(this, drawRequest);
    }

    /**
     * Queries every MAIN/LAUNCHER activity visible to the package manager and returns the first
     * one whose package equals this app's package, ignoring case. Entries from other apps are
     * skipped. If the list has no match, the method returns null and the click handler only closes
     * the popup.
     */
    public final String getLauncherClassName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        Intent mainIntent = new Intent(Intent.ACTION_MAIN);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(mainIntent, 0);
        for (ResolveInfo resolveInfo : resolveInfoList) {
            if (!resolveInfo.activityInfo.applicationInfo.packageName
                    .equalsIgnoreCase(context.getPackageName())) {
                continue;
            }
            return resolveInfo.activityInfo.name;
        }
        return null;
    }

}
