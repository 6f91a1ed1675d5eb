package uc250.ud6fc.uada4.interstitial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.base.common.util.PreferenceCache;
import backend.RemoteConfig;
import sdk.config.SdkConfig;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdManagerTest {

    private Object shipped;
    private Activity activity;

    /** The remote config the home screen reads: two ads a day, one minute apart. */
    @Before
    public void setUp() throws Exception {
        shipped = RemoteConfig.serve("interstitial", new JSONObject().put("enabled", true)
                .put("frequency", 2).put("intervalMinutes", 1), () -> SdkConfig.getInterstitialFrequency() == 2);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        RemoteConfig.serve("interstitial", shipped, () -> SdkConfig.getInterstitialFrequency() != 2);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The last ad was shown seconds earlier (the manager keeps its time in board_cache). */
    private static void lastAdShownAgo(int seconds) {
        PreferenceCache prefs = PreferenceCache.of("board_cache");
        prefs.putLong("sp_key_interstitial_ad_show_time", System.currentTimeMillis() - seconds * 1000L);
    }

    /** Shows an ad when the rules allow, then closes it as the user would. */
    private static boolean showAndClose(InterstitialAdManager manager, int from) {
        Dialog before = ShadowDialog.getLatestDialog();
        boolean shown = manager.tryShow(from);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(shown, dialog != before && dialog.isShowing());
        if (shown) {
            dialog.dismiss();
        }
        idle();
        return shown;
    }

    @Test
    public void noAdOnTheFirstVisitThenOneAdPerInterval() {
        InterstitialAdManager first = new InterstitialAdManager(activity);
        idle();
        assertFalse(showAndClose(first, 1));

        InterstitialAdManager later = new InterstitialAdManager(activity);
        idle();
        assertTrue(showAndClose(later, 1));
        assertFalse(showAndClose(later, 2));
        lastAdShownAgo(59);
        assertFalse(showAndClose(later, 2));
        lastAdShownAgo(61);
        assertTrue(showAndClose(later, 2));
    }

    @Test
    public void theDailyCountStopsAdsUntilTheNextDay() {
        PreferenceCache.of("board_cache").putBoolean("sp_key_first_enter_main", false);
        InterstitialAdManager manager = new InterstitialAdManager(activity);
        idle();
        assertTrue(showAndClose(manager, 1));
        lastAdShownAgo(61);
        assertTrue(showAndClose(manager, 1));
        lastAdShownAgo(61);
        assertFalse(showAndClose(manager, 1));

        // the count was kept under yesterday's date
        PreferenceCache.of("board_cache").putString("sp_key_interstitial_ad_today_str", "2000-01-01");
        // the ad shown last was spent: this call loads a fresh one
        assertFalse(showAndClose(manager, 1));
        assertTrue(showAndClose(manager, 1));
    }
}
