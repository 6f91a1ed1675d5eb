package com.to.ad.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.pribeza.board.v_b.a_b.MainActivity;
import com.sensorsdata.analytics.android.sdk.data.DbAdapter;
import com.sensorsdata.analytics.android.sdk.data.DbParams;
import com.pribeza.board.v_b.a_b.SplashActivity;
import com.to.tosdk.R;
import com.to.tosdk.activity.InternalSplashAdActivity;
import com.to.tosdk.helper.SplashAdHelper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import app.support.HeartBeat;
import backend.StubBackend;
import sdk.config.SdkConfig;
import sdk.core.ad.permission.PermissionRequester;
import sdk.core.base.util.ClickUtil;
import sdk.core.session.SdkSession;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private Context app;

    @Before
    public void setUp() throws Exception {
        StubBackend.start();
        app = RuntimeEnvironment.getApplication();
        // Clear of the fast-click window of taps that earlier tests made on this clock.
        while (ClickUtil.isFastClick()) {
            ShadowSystemClock.advanceBy(Duration.ofMinutes(10));
        }
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
    }

    @After
    public void tearDown() throws InterruptedException {
        // The launch's config fetch lands before the next test, or the session waits for it forever.
        await(() -> !(boolean) ReflectionHelpers.getField(SdkSession.getInstance(), "fetching"));
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            Thread.sleep(10);
        }
    }

    /** Starts the manifest's launcher as the home screen's icon does. */
    private ActivityController<SplashActivity> launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, intent).setup();
    }

    /** The home screen the launcher opened: MainActivity, with the launch's source handed on. */
    private static Intent opened(SplashActivity launcher) {
        Intent main = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(0, main.getIntExtra("key_splash_from", -1));
        return main;
    }

    private static DialogFragment dialog(FragmentActivity activity, String tag) {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        return dialog != null && dialog.getDialog() != null && dialog.getDialog().isShowing() ? dialog : null;
    }

    private static void tap(FragmentActivity activity, String dialogTag, int id) {
        dialog(activity, dialogTag).getView().findViewById(id).performClick();
        idle(1000);
    }

    private boolean agreed() {
        return app.getSharedPreferences("sp_name_tosdk", Context.MODE_PRIVATE).getBoolean("sp_key_is_app_statement_agreed", false);
    }

    /**
     * Waits for the statement dialog as a new user sees it, agrees and grants what is asked.
     */
    private void agree(SplashActivity launcher) throws InterruptedException {
        await(() -> dialog(launcher, "AppStatementDialog") != null);
        assertFalse(agreed());
        assertNull(shadowOf(launcher).getLastRequestedPermission());
        tap(launcher, "AppStatementDialog", R.id.btn_agree);
        assertTrue(agreed());
        ShadowActivity.PermissionsRequest request = shadowOf(launcher).getLastRequestedPermission();
        assertEquals(PermissionRequester.REQUEST_CODE, request.requestCode);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(launcher).getNextStartedActivity().getAction());
        int[] granted = new int[request.requestedPermissions.length];
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        launcher.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
    }

    private static String adText(ViewGroup container) {
        return ((TextView) container.getChildAt(0)).getText().toString();
    }

    @Test
    public void coldStartAsksConsentThenShowsTheSplashAdThenGoesOn() throws Exception {
        SplashActivity launcher = launch().get();
        agree(launcher);

        await(() -> launcher.adShown);
        View container = launcher.findViewById(R.id.splash_container);
        assertTrue(adText((ViewGroup) container).contains("闪屏-冷启动(一屏)"));
        assertNull(shadowOf(launcher).getNextStartedActivity());

        // The ad's five seconds are over: the first launch has no second screen, so the splash ends.
        idle(6000);
        opened(launcher);
        assertTrue(launcher.isFinishing());
    }

    /** Whether the Sensors SDK holds an event of the name in its queue. */
    private static boolean queued(String event) {
        String[] queue = DbAdapter.getInstance().generateDataString(DbParams.TABLE_EVENTS, 1000);
        return queue != null && queue[1].contains("\"event\":\"" + event + "\"");
    }

    @Test
    public void afterAgreementTheAppsEventsGoToTheAnalyticsQueue() throws Exception {
        SplashActivity launcher = launch().get();
        agree(launcher);
        await(() -> launcher.adShown);
        idle(6000);
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, opened(launcher)).setup();
        HeartBeat.getInstance().run(); // the hourly beat
        home.get().findViewById(tp.ican.board.R.id.ll_money).performClick();
        idle(0);
        // the beat, the home screen, the news tab's stay that the tap ended, the coins tab
        await(() -> queued("active_background_process") && queued("show_main") && queued("show_news_tab_time")
                && queued("show_online_earning_tab"));
        home.destroy();
    }

    @Test
    public void disagreeingKeepsTheGateUntilTheUserLeaves() throws Exception {
        SplashActivity launcher = launch().get();
        await(() -> dialog(launcher, "AppStatementDialog") != null);

        tap(launcher, "AppStatementDialog", R.id.btn_disagree);
        assertNull(dialog(launcher, "AppStatementDialog"));
        assertNotNull(dialog(launcher, "StatementDisagreeDialog"));
        // Reading it again brings the same statement back.
        tap(launcher, "StatementDisagreeDialog", R.id.btn_review);
        assertNotNull(dialog(launcher, "AppStatementDialog"));
        tap(launcher, "AppStatementDialog", R.id.btn_disagree);
        tap(launcher, "StatementDisagreeDialog", R.id.btn_exit);

        assertTrue(launcher.isFinishing());
        assertFalse(agreed());
        assertNull(shadowOf(launcher).getLastRequestedPermission());
        assertFalse(launcher.launchReported);
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }

    @Test
    public void withoutNetworkTheSplashTimesOutAtOnce() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SplashActivity launcher = launch().get();
        agree(launcher);

        opened(launcher);
        assertFalse(launcher.adShown);
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void backFromHomeTheHotSplashShowsBothScreensThenCloses() throws Exception {
        // The backend's config turns it on (what the session fetches at launch).
        SdkConfig.apply(StubBackend.start().config.toString());
        ActivityController<SplashActivity> cold = launch();
        agree(cold.get());
        await(() -> cold.get().adShown);
        idle(6000);
        Intent main = opened(cold.get());
        cold.pause().stop().destroy();
        SplashAdHelper.setStartedActivityNum(0);
        SplashAdHelper.lastShowTime = 0;

        // On the home screen, then out through the home key.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, main).setup();
        assertNull(shadowOf(home.get()).getNextStartedActivity());
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        idle(0);
        home.pause().stop();
        home.restart().resume();

        Intent hot = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(InternalSplashAdActivity.class.getName(), hot.getComponent().getClassName());
        InternalSplashAdActivity splash = Robolectric.buildActivity(InternalSplashAdActivity.class, hot).setup().get();
        await(() -> splash.adShown);
        ViewGroup container = splash.findViewById(R.id.splash_container);
        assertTrue(adText(container).contains("闪屏-切换闪屏(一屏)"));
        idle(6000);
        assertTrue(adText(container).contains("闪屏-切换闪屏(二屏)"));
        assertFalse(splash.isFinishing());
        idle(6000);
        assertTrue(splash.isFinishing());
        home.pause().stop().destroy(); // its tabs listen on the event bus: they end with it
    }
}
