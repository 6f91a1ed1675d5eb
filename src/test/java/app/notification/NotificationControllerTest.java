package app.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.pribeza.board.v_b.a_b.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.base.common.util.PreferenceCache;
import uc250.ud6fc.uada4.interstitial.splash.SplashExtras;

@RunWith(RobolectricTestRunner.class)
public class NotificationControllerTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ForegroundNotification.showNotification();
    }

    /** Taps a button of the posted notification: its pending broadcast, request code = tab. */
    private void tap(int tab) throws Exception {
        Intent action = new Intent(NotificationController.NOTIFICATION_ACTION);
        PendingIntent.getBroadcast(app, tab, action, PendingIntent.FLAG_NO_CREATE).send();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The video button opens MainActivity on its tab, through the receiver the Application registers. */
    @Test
    public void aButtonOpensMainActivityOnItsTab() throws Exception {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).size());
        tap(3);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(3, SplashExtras.getSplashFrom(opened));
        // the Application registers its receiver once: one tap, one page
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /**
     * The red dot starts on tab 1 and moves one tab on only when its own tab is tapped, off after
     * tab 4; a dot of an earlier day starts again at tab 1.
     */
    @Test
    public void theRedDotMovesOnFromItsOwnTabAndRestartsEachDay() throws Exception {
        assertEquals(1, NotificationController.getRedDotIndex());
        tap(2);
        assertEquals(1, NotificationController.getRedDotIndex());
        tap(1);
        assertEquals(2, NotificationController.getRedDotIndex());

        NotificationController.saveRedDotIndex(4);
        tap(4);
        assertEquals(-1, NotificationController.getRedDotIndex());

        PreferenceCache.getPrefs("board_cache").putString("SP_KEY_NOTIFICATION_RED_DOT", "20000101,3");
        NotificationController.updateNotificationTab();
        assertEquals(1, NotificationController.getRedDotIndex());
    }
}
