/*
 * Runs a launcher splash screen that waits for the user to accept an app statement, then requests
 * permissions, then loads and shows a splash ad or leaves after a timeout. Agreeing starts ad
 * loading on a one-thread scheduler and starts the permission flow; when permissions finish,
 * startSplashFlow arms the timeout and tries to show the ad. Loading checks the ad position config
 * every 200 ms until it appears, then loads once; loader callbacks set volatile flags that the
 * timeout task and checkToStartShowAd read. Within the shown code the handoff goes through
 * goNextSafely, goNext and finishSplash, which acts at most once, stops the scheduler and finishes
 * the activity.
 */
package com.to.ad.splash;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.common.util.concurrent.ThreadFactoryBuilder;
import com.to.adsdk.view.ToSplashContainerLayout;
import com.to.adsdk.view.ToSplashProgressBar;
import com.to.base.common.MachineUtils;
import com.to.tosdk.R;
import com.to.tosdk.R$drawable;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import sdk.core.ad.DrawAward;
import sdk.core.ad.DrawResult;
import sdk.core.ad.permission.PermissionRequester;
import sdk.core.ad.splash.SplashAdHost;
import sdk.core.ad.splash.SplashAdLoader;
import sdk.core.ad.splash.SplashResConfig;
import sdk.core.common.adconfig.AdConfigManager;
import sdk.config.SdkConfig;
import sdk.core.common.remote.AdPositionConfig;
import sdk.core.base.net.ApiClient;
import sdk.core.base.net.RequestParams;
import sdk.core.common.util.DisplayUtils;
import sdk.core.base.util.Logger;
import sdk.core.common.util.ThreadUtils;
import sdk.core.launch.LaunchPage;
import sdk.core.app.statement.AppStatementHelper;
import sdk.core.request.AdEventReporter;
import sdk.core.request.AdRequest;
import sdk.core.request.listener.SplashAdListener;
import sdk.core.request.model.splash.SplashAd;
import sdk.core.session.SdkSession;
import uc250.ads.tracking.SensorsTracker;

public abstract class ToLauncherSplashAdActivity extends BaseSplashAdActivity implements SplashAdHost, LaunchPage {

    private static final String TAG = "ToLauncherSplashAdActivity";
    /**
     * True when the built-in layout is used and an ad is loaded; false for a custom layout, where
     * no ad loads and the timeout leaves after getFallbackDelay.
     */
    public boolean useSplashAd;
    public boolean firstEnterApp;
    public long startTime;
    public SharedPreferences preferences;
    public String posId;
    public ToSplashProgressBar progressBar;
    public ImageView startPageImage;
    public ImageView logoImage;
    /**
     * One worker thread, so scheduled tasks run one after another and off the main thread; after
     * shutdown every schedule method returns without scheduling.
     */
    public ScheduledExecutorService scheduler;
    /**
     * Guards checkPermissions so the permission request starts at most once per activity instance.
     */
    public boolean permissionFlowStarted;
    /**
     * Set only in onAgreed; until then checkPermissions, including the call from onResume, does
     * nothing.
     */
    public boolean readyToShow;
    /**
     * Marks that the one-second grace for a loaded but unshown ad has begun; the next timeout run
     * then leaves.
     */
    public volatile boolean splashWaiting;
    /**
     * Set when goNext is called while paused; onResume calls goNextSafely again.
     */
    public boolean goNextPending = false;
    /**
     * Set by the ad click callback so that returning to this activity in onResume leaves the
     * splash.
     */
    public boolean adClicked = false;
    public volatile boolean adLoaded = false;
    public volatile boolean adShown = false;
    /**
     * Set in onAdError; checkToStartShowAd then schedules leaving instead of waiting for an ad.
     */
    public boolean splashAvailable = false;
    /**
     * Set in startSplashFlow; checkToStartShowAd shows nothing before it, and checkToLoadSplashAd
     * only gives up on a missing config after it.
     */
    public boolean launchReported = false;
    /**
     * Zero means not yet computed; getSplashTimeout fills and caches it.
     */
    public int splashTimeout;
    /**
     * Set in onPause and cleared in onResume and onRequestPermissionsResult; while true goNext
     * defers.
     */
    public boolean paused = false;
    public ToSplashContainerLayout splashContainer;
    /**
     * Set under the lock in loadSplashAd; after that no further load or config check happens.
     */
    public boolean requestLoaded = false;
    /**
     * Makes finishSplash act once even though timeout, dismiss, error and resume can all reach it.
     */
    public boolean nextDone = false;
    public SplashAd splashAd;
    public SplashAdLoader splashAdController;
    public PermissionRequester permissionRequester;

    /**
     * Builds the single-thread scheduler with named threads; it exists before onCreate so
     * callbacks can schedule at any time.
     */
    public ToLauncherSplashAdActivity() {
        ThreadFactoryBuilder threadFactoryBuilder = new ThreadFactoryBuilder();
        threadFactoryBuilder.setNameFormat("splash-pool-%d");
        ThreadFactory factory = threadFactoryBuilder.build();
        scheduler = new ScheduledThreadPoolExecutor(1, factory);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        startTime = System.currentTimeMillis();
        Logger.log("ToSdk", TAG, "onCreate", startTime);
        // Hides the bars now and again whenever the system reports them visible, keeping the
        // screen immersive.
        hideSystemUi();
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                if (visibility == View.SYSTEM_UI_FLAG_VISIBLE) {
                    hideSystemUi();
                }
            }
        });
        super.onCreate(savedInstanceState);

        // A launcher start that is not the task root means the app's task already has activities;
        // finishing here returns to them instead of stacking a second splash.
        if (!isTaskRoot() && !shouldSkipSplash()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                finish();
                Logger.log("ToSdk", TAG, "not isTaskRoot finish");
                return;
            }
        }

        // Skipping returns after super.onCreate without a layout; onResume also skips its
        // permission check in this case.
        if (shouldSkipSplash()) {
            return;
        }
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // First launch defaults to true; onAgreed writes false, so later launches pick the other
        // position id.
        preferences = getSharedPreferences("sp_name_withdraw", MODE_PRIVATE);
        firstEnterApp = preferences.getBoolean("sp_key_is_first_enter_app", true);

        // Must follow reading firstEnterApp, since the position id depends on it.
        initPosId();

        // A custom layout skips initViews, so progressBar, splashContainer and the images stay
        // null unless the subclass sets them.
        if (isCustomLayout() && getLayoutResId() != 0) {
            useSplashAd = false;
            setContentView(getLayoutResId());
        } else {
            useSplashAd = true;
            setContentView(R.layout.to_activity_launch_splash);
            initViews();
        }

        if (progressBar != null) {
            if (getProgressDrawableResId() != 0) {
                progressBar.setProgressDrawable(ContextCompat.getDrawable(this, getProgressDrawableResId()));
            }
            // A 5000 ms progress run while the statement check happens; onShown and onAgreed stop
            // it, and startSplashFlow restarts it with the ad timeout.
            progressBar.startProgress(5000);
        }

        // onAgreed order: record the agreement, schedule the first config check at once, publish
        // resource ids, set readyToShow, then start permissions; onDisagreed and onDismissed do
        // nothing here.
        AppStatementHelper.checkAndShow(this, getSupportFragmentManager(), new AppStatementHelper.StatementCallback() {
            @Override
            public void onShown() {
                if (progressBar != null) {
                    progressBar.stopProgress();
                }
            }

            @Override
            public void onDisagreed() {
            }

            @Override
            public void onAgreed(boolean isFirstAgree) {
                if (progressBar != null) {
                    progressBar.stopProgress();
                }
                onSplashResult(isFirstAgree);
                preferences.edit().putBoolean("sp_key_is_first_enter_app", false).apply();
                if (useSplashAd) {
                    scheduleCheckToLoad(0);
                }
                SplashResConfig.backgroundRes = getBackgroundResId();
                SplashResConfig.progressRes = getProgressDrawableResId();
                readyToShow = true;
                checkPermissions();
            }

            @Override
            public void onDismissed() {
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and home keys are swallowed while the splash screen is showing.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.log("ToSdk", TAG, "onPause");
        // Makes goNext defer instead of finishing while the activity is in the background.
        paused = true;
        if (splashAdController != null) {
            splashAdController.onPause();
        }
    }

    @Override
    public void onDestroy() {
        if (scheduler != null) {
            scheduler.shutdownNow();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Logger.log("ToSdk", TAG, "onRequestPermissionsResult", requestCode);
        // The system permission dialog can pause the activity; clearing the flag here lets goNext
        // proceed before onResume.
        paused = false;
        handlePermissionResult(permissions, grantResults);
        if (permissionRequester != null) {
            permissionRequester.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
        Logger.log("ToSdk", TAG, "onResume", goNextPending, adClicked);
        if (splashAdController != null) {
            splashAdController.onResume();
        }
        // checkPermissions only acts once readyToShow is set and the flow has not started; a
        // deferred or post-click leave is retried here.
        if (!shouldSkipSplash()) {
            checkPermissions();
            if (goNextPending || adClicked) {
                goNextSafely();
            }
        }
    }

    /**
     * Counts activities in the app's task: from M on the first app task's info, before M the
     * running task from getRunningTasks(1), and 0 if that list is null or empty; finishSplash uses
     * it.
     */
    public final int getTaskActivityCount() {
        int numActivities = 0;
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            numActivities = activityManager.getAppTasks().get(0).getTaskInfo().numActivities;
        } else {
            List<ActivityManager.RunningTaskInfo> runningList = activityManager.getRunningTasks(1);
            if (runningList != null && !runningList.isEmpty()) {
                ActivityManager.RunningTaskInfo task = runningList.get(0);
                if (task != null) {
                    numActivities = task.numActivities;
                }
            }
        }
        Logger.log("ToSdk", TAG, "getTaskActivitiesNum", Build.VERSION.SDK_INT, numActivities);
        return numActivities;
    }

    public final void goNextSafely() {
        // Timeout, scheduler and loader callbacks may call from other threads, so goNext is moved
        // to the UI thread.
        if (ThreadUtils.isMainThread()) {
            goNext();
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    goNext();
                }
            });
        }
    }

    public final void goNext() {
        Logger.log("ToSdk", TAG, "goNext");
        // While paused the subclass hook runs and the leave waits for onResume.
        if (paused) {
            onPausedGoNext();
            goNextPending = true;
            return;
        }
        // When the loader reports true it keeps the screen; otherwise the splash finishes.
        if (splashAdController != null && splashAdController.tryShowNext(this, splashContainer)) {
            return;
        }
        finishSplash();
    }

    public final void startSplashFlow() {
        // Sends one of two event ids depending on whether coarse location was granted.
        boolean hasLocation = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        String eventId = hasLocation ? "9000000083" : "9000000084";
        RequestParams.RequestParamsBuilder paramsBuilder = new RequestParams.RequestParamsBuilder();
        paramsBuilder.setEventId(eventId);
        ApiClient.send("", paramsBuilder.build(), null);

        onBeforeSplashStart();
        launchReported = true;

        // Example: with the default 7000 ms timeout and network, an ad flow waits 7000 ms while a
        // custom layout waits getFallbackDelay (0 by default, so at once); without network the
        // delay is 0 and the timeout runs right away.
        int timeout = getSplashTimeout();
        long fallbackDelay;
        if (MachineUtils.isNetworkAvailable(this)) {
            fallbackDelay = useSplashAd ? timeout : getFallbackDelay();
        } else {
            fallbackDelay = 0;
        }
        scheduleTimeout(fallbackDelay);

        // Restarts the bar to span the ad timeout.
        if (useSplashAd && progressBar != null) {
            progressBar.startProgress(timeout);
        }
        SdkSession.getInstance().update();
        // Starts loading if no load has begun, or shows an ad that has already arrived.
        checkToStartShowAd();
        SensorsTracker.getInstance().trackLaunch();
    }

    public final void hideSystemUi() {
        // Sticky immersive flags from KITKAT on hide status and navigation bars while letting a
        // swipe show them briefly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    public final void initViews() {
        startPageImage = findViewById(R.id.iv_start_page_img);
        splashContainer = findViewById(R.id.splash_container);
        progressBar = findViewById(R.id.progress_bar);
        logoImage = findViewById(R.id.logo_iv);
        // The logo is always set; the background image becomes visible only when a non-zero
        // resource is returned.
        logoImage.setImageResource(getLogoResId());
        if (getBackgroundResId() != 0) {
            startPageImage.setVisibility(View.VISIBLE);
            startPageImage.setBackgroundResource(getBackgroundResId());
        }
    }

    public final void initPosId() {
        // First launch and later launches use different ad position ids.
        posId = firstEnterApp ? "159395a31551" : "5d538f9ad6d1";
    }

    public boolean isFirstEnterApp() {
        return firstEnterApp;
    }

    public int getProgressDrawableResId() {
        return R$drawable.to_progress_splash;
    }

    public final int getSplashTimeout() {
        // Example: a configured 3000 returns 3000; a configured 0 or negative value gives 7000;
        // the first result is cached.
        if (splashTimeout == 0) {
            splashTimeout = SdkConfig.getSplashTimeoutMillis() > 0 ? SdkConfig.getSplashTimeoutMillis() : 7000;
        }
        Logger.log("ToSdk", TAG, "getSplashTimeoutPeriod", splashTimeout);
        return splashTimeout;
    }

    /**
     * Defaults for subclass overrides: 0 layout means the built-in layout, 0 fallback delay means
     * leave at once when no ad is used.
     */
    public int getLayoutResId() {
        return 0;
    }

    public int getFallbackDelay() {
        return 0;
    }

    public boolean shouldSkipSplash() {
        return false;
    }

    public boolean shouldShowSplash() {
        return true;
    }

    public boolean isCustomLayout() {
        return false;
    }

    public void onSplashResult(boolean isFirstEnter) {
    }

    public void onPausedGoNext() {
    }

    public void finishSplash() {
        // Several paths can end here; nextDone keeps the hooks and finish from running twice.
        if (nextDone) {
            return;
        }
        onBeforeGoNext();
        Logger.log("ToSdk", TAG, "onGoNext", goNextPending, adClicked);
        nextDone = true;
        SdkSession.getInstance().update();
        // Cancels pending timeouts, config checks and delayed leaves so none fires after the
        // handoff.
        if (scheduler != null) {
            scheduler.shutdownNow();
        }
        // Example: skipping with 2 activities in the task only finishes, returning to the existing
        // screen; with 1, onGoNext runs first.
        boolean isSkipOnGoNext = shouldSkipSplash() && getTaskActivityCount() > 1;
        Logger.log("ToSdk", TAG, "isSkipOnGoNext", isSkipOnGoNext);
        if (!isSkipOnGoNext) {
            onGoNext();
        }
        finish();
    }

    public void onBeforeGoNext() {
    }

    public void onBeforePermissionRequest() {
    }

    public void onTimeout() {
    }

    @Override
    public boolean isAdShown() {
        return adShown;
    }

    public void handlePermissionResult(@NonNull String[] permissions, @NonNull int[] grantResults) {
    }

    public void onBeforeSplashStart() {
    }

    public final void checkPermissions() {
        // Waits for agreement and runs once; onAgreed and onResume both call this.
        if (!readyToShow || permissionFlowStarted) {
            return;
        }
        permissionFlowStarted = true;
        onBeforePermissionRequest();
        permissionRequester = new PermissionRequester();
        permissionRequester.request(this, new PermissionRequester.Callback() {
            @Override
            public void onFinished() {
                // The splash flow starts only after the permission request flow reports
                // completion.
                startSplashFlow();
            }
        });
    }

    public final void checkToLoadSplashAd() {
        if (!useSplashAd) {
            return;
        }
        // Once a load has begun, later scheduled checks stop here, ending the polling.
        if (requestLoaded) {
            return;
        }
        LinkedList<AdPositionConfig> positionConfigs = AdConfigManager.getInstance().getPositionConfigs(posId);
        boolean isCanLoadAd;
        // With a config present the ad loads; without one, before launchReported or before config
        // has loaded, the check repeats every 200 ms until one condition changes or the scheduler
        // stops.
        if (positionConfigs != null && !positionConfigs.isEmpty()) {
            isCanLoadAd = true;
        } else {
            // Config is loaded but has no splash position: skip the ad.
            if (launchReported && AdConfigManager.getInstance().isConfigLoaded()) {
                Logger.log("ToSdk", TAG, "\u9996\u6b21\u542f\u52a8\u6ca1\u6709\u914d\u7f6e\u5f00\u5c4f\uff0c\u8df3\u8fc7");
                goNextSafely();
                return;
            }
            isCanLoadAd = false;
        }
        Logger.log("ToSdk", TAG, "isCanLoadAd", isCanLoadAd);
        if (isCanLoadAd) {
            loadSplashAd(posId);
        } else {
            scheduleCheckToLoad(200);
        }
    }

    public final void checkToStartShowAd() {
        Logger.log("ToSdk", TAG, "checkToStartShowAd mRequestLoaded", requestLoaded);
        // Before any load starts this only triggers loading; onAdLoaded and onAdError call back in
        // later.
        if (!requestLoaded) {
            checkToLoadSplashAd();
            return;
        }
        if (!launchReported) {
            return;
        }
        if (!useSplashAd) {
            return;
        }
        // Shows the ad into the container; when the bar finishes, the background image hides and
        // the container fades in over 250 ms.
        if (adLoaded && splashAd != null) {
            splashAd.show(this, splashContainer);
            progressBar.setFinished(new ToSplashProgressBar.OnFinishedListener() {
                @Override
                public void onFinished() {
                    startPageImage.setVisibility(View.GONE);
                    splashContainer.setAlpha(0f);
                    splashContainer.animate().alpha(1f).setDuration(250);
                }
            });
        } else if (splashAvailable) {
            progressBar.setFinished(null);
            scheduleGoNext(100);
        }
    }

    public final void reportColdStartSplash() {
        if (!useSplashAd) {
            return;
        }
        // Called at timeout; a still-null position config means no config arrived in time, and
        // only then is the event reported.
        boolean isColdStart = AdConfigManager.getInstance().getPositionConfigs(posId) == null;
        if (!isColdStart) {
            return;
        }
        AdRequest.Builder requestBuilder = new AdRequest.Builder("10");
        requestBuilder.setPositionId(posId);
        requestBuilder.setDescription("冷启动开屏");
        AdEventReporter.report("9000000075", requestBuilder.build());
    }

    // Leaves the splash screen when the ad has not been shown in time; a loaded ad gets one more second.
    public final void scheduleTimeout(long delayMillis) {
        if (scheduler.isShutdown()) {
            return;
        }
        Runnable timeoutRunnable = new Runnable() {
            @Override
            public void run() {
                // Example with a 7000 ms timeout: at 7000 ms a loaded, unshown ad sets
                // splashWaiting and reschedules for 1000 ms; at 8000 ms, still unshown, it leaves;
                // once shown, the run does nothing.
                boolean goNext = !useSplashAd;
                if (useSplashAd && adLoaded && !adShown) {
                    if (splashWaiting) {
                        goNext = true;
                    } else {
                        splashWaiting = true;
                        scheduleTimeout(1000);
                    }
                }
                // No ad by the deadline reports the cold start and leaves.
                if (useSplashAd && !adLoaded) {
                    reportColdStartSplash();
                    goNext = true;
                }
                if (goNext) {
                    Logger.log("ToSdk", TAG, "MSG_TIME_OUT", "goNext", "isUseSplashAd", useSplashAd);
                    onTimeout();
                    goNextSafely();
                }
            }
        };
        // A zero delay runs at once on the UI thread; otherwise the task runs on the scheduler
        // thread, which is why it leaves through goNextSafely.
        if (delayMillis <= 0) {
            runOnUiThread(timeoutRunnable);
        } else {
            scheduler.schedule(timeoutRunnable, delayMillis, TimeUnit.MILLISECONDS);
        }
    }

    public final void scheduleCheckToLoad(long delayMillis) {
        // Returns silently after shutdown, which is how polling ends after finishSplash or
        // onDestroy.
        if (scheduler.isShutdown()) {
            return;
        }
        scheduler.schedule(new Runnable() {
            @Override
            public void run() {
                Logger.log("ToSdk", TAG, "schedule checkToLoadSplashAd");
                checkToLoadSplashAd();
            }
        }, delayMillis, TimeUnit.MILLISECONDS);
    }

    public final void scheduleGoNext(long delayMillis) {
        // Same shutdown guard; the delayed leave runs on the scheduler thread and moves to the UI
        // thread.
        if (scheduler.isShutdown()) {
            return;
        }
        scheduler.schedule(new Runnable() {
            @Override
            public void run() {
                Logger.log("ToSdk", TAG, "schedule goNext");
                goNextSafely();
            }
        }, delayMillis, TimeUnit.MILLISECONDS);
    }

    public final void loadSplashAd(String adPosId) {
        // The check-and-set runs under the lock, so calls from the scheduler thread and the UI
        // thread start only one load.
        synchronized (this) {
            if (requestLoaded) {
                return;
            }
            requestLoaded = true;
            // The load is posted to the UI thread since it is given the splash container view.
            Runnable loadRunnable = new Runnable() {
                @Override
                public void run() {
                    Logger.log("ToSdk", TAG, "loadSplashAd", adPosId);
                    AdRequest.Builder paramsBuilder = new AdRequest.Builder("10");
                    paramsBuilder.setPositionId(adPosId);
                    paramsBuilder.setWidth(DisplayUtils.screenWidth);
                    // Requests an ad 7/8 of the screen height, e.g. 1920 px gives 1680 px.
                    paramsBuilder.setHeight(DisplayUtils.screenHeight * 7 / 8);
                    paramsBuilder.setDescription("闪屏-冷启动(一屏)");
                    AdRequest params = paramsBuilder.build();
                    AdRequest paramsOther = null;
                    // Only non-first launches add a second request with a fixed position id.
                    if (!firstEnterApp) {
                        AdRequest.Builder otherBuilder = new AdRequest.Builder("10");
                        otherBuilder.setPositionId("b05a96c62ad4");
                        otherBuilder.setWidth(DisplayUtils.screenWidth);
                        otherBuilder.setHeight(DisplayUtils.screenHeight * 7 / 8);
                        otherBuilder.setDescription("闪屏-冷启动(二屏)");
                        paramsOther = otherBuilder.build();
                    }
                    splashAdController = new SplashAdLoader();
                    splashAdController.load(ToLauncherSplashAdActivity.this, params, paramsOther,
                            splashContainer, new SplashAdListener() {
                                @Override
                                public void onAdRequest(DrawResult drawResult) {
                                    Logger.log("ToSdk", TAG, "onAdRequest", drawResult);
                                }

                                @Override
                                public void onAdLoaded(SplashAd ad, DrawResult drawResult) {
                                    Logger.log("ToSdk", TAG, "onAdLoaded");
                                    // Flags are set before checkToStartShowAd so it finds the ad
                                    // ready.
                                    adLoaded = true;
                                    splashAd = ad;
                                    checkToStartShowAd();
                                }

                                @Override
                                public void onAdShown(DrawResult drawResult) {
                                    Logger.log("ToSdk", TAG, "onAdShown");
                                    // Marks the ad as shown so the timeout's grace check stops
                                    // leaving, and isAdShown reports true.
                                    adShown = true;
                                }

                                @Override
                                public void onAdClicked(DrawResult drawResult) {
                                    Logger.log("ToSdk", TAG, "onAdClicked");
                                    // Leaving is not immediate; onResume leaves when the user
                                    // returns.
                                    adClicked = true;
                                }

                                @Override
                                public void onAdDismissed(DrawResult drawResult) {
                                    Logger.log("ToSdk", TAG, "onAdDismissed");
                                    // Dismissal leaves the splash through the usual once-only
                                    // path.
                                    goNextSafely();
                                }

                                @Override
                                public void onAdError(DrawAward columnItem, DrawResult drawResult) {
                                    // Marks the error before checkToStartShowAd, which then
                                    // schedules leaving if the splash flow has started.
                                    splashAvailable = true;
                                    Logger.log("ToSdk", TAG, "onAdError");
                                    checkToStartShowAd();
                                }
                            });
                }
            };
            runOnUiThread(loadRunnable);
        }
    }
}
