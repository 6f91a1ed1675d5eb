package app.notification;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;

import androidx.core.app.NotificationManagerCompat;

import com.pribeza.board.v_b.a_b.MainActivity;
import com.lib.common.base.BaseApplication;

import java.lang.reflect.Method;

import uc250.ud6fc.uada4.interstitial.splash.SplashExtras;
import core.util.DayKey;
import app.base.common.util.PreferenceCache;

/**
 * Drives the four-tab foreground notification. A tap broadcasts NOTIFICATION_ACTION, which opens
 * that tab of MainActivity. A red dot moves through tabs 1 to 4 once per day.
 */
public class NotificationController {

    /**
     * Prefixed with the package name, so the action string differs per installed package. It is
     * read at class load, so BaseApplication must already be initialised.
     */
    public static final String NOTIFICATION_ACTION = BaseApplication.getInstance().getPackageName() + "MAIN_NOTIFICATION_ACTION";


    public static void openTab(Context context, int tab) {
        startMainActivityWithTab(context, tab);
    }

    public static void startMainActivityWithTab(Context context, int tab) {
        Intent intent = new Intent();
        intent.setClass(context, MainActivity.class);
        SplashExtras.putSplashFrom(intent, tab);
        // NEW_TASK is needed because the context here is a receiver or application context, not an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Red dot order is 1 → 2 → 3 → 4 → -1, and any other stored value, -1 included, goes to 1. If
     * the stored entry is from an earlier day, the sequence restarts at 1.
     */
    public static void updateNotificationTab() {
        int nextTab = 1;
        switch (getRedDotIndex()) {
            case 1:
                nextTab = 2;
                break;
            case 2:
                nextTab = 3;
                break;
            case 3:
                nextTab = 4;
                break;
            case 4:
                // after the last tab no icon carries the red dot
                nextTab = -1;
                break;
        }
        if (NotificationController.isRedDotValid()) {
            NotificationController.saveRedDotIndex(nextTab);
        } else {
            NotificationController.saveRedDotIndex(1);
        }
    }

    public static void checkNotificationPermission() {
        // new Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                NotificationManagerCompat.from(BaseApplication.getInstance()).areNotificationsEnabled();
            }
        }, 500);
    }

    public static void registerActionReceiver(Application application) {
        IntentFilter actionFilter = new IntentFilter();
        actionFilter.addAction(NOTIFICATION_ACTION);
        NotificationReceiver receiver = new NotificationReceiver();
        // Registered on the application context for the life of the process. Each call adds
        // another receiver, so calling it twice handles every tap twice.
        application.registerReceiver(receiver, actionFilter);
    }

    public static class NotificationReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            final int from = SplashExtras.getSplashFrom(intent);
            // Only tabs 1 to 4 open MainActivity, but the shade is collapsed for any value.
            if (from == 1 || from == 2
                    || from == 3 || from == 4) {
                NotificationController.openTab(context, from);
            }
            collapseStatusBar(context);
            // Only a tap on the tab that holds the red dot moves it on. The notification is then
            // rebuilt so the icons show the new position.
            if (getRedDotIndex() == from) {
                updateNotificationTab();
                ForegroundNotification.showNotification();
            }
        }
    }

    public static void collapseStatusBar(Context context) {
        try {
            Object statusBarManager = context.getSystemService("statusbar");
            final Method collapse;
            // API 16 and below expose collapse(), later versions collapsePanels(). Both are hidden
            // methods reached by reflection, so any failure is logged, not thrown.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                collapse = statusBarManager.getClass().getMethod("collapse");
            } else {
                collapse = statusBarManager.getClass().getMethod("collapsePanels");
            }
            collapse.invoke(statusBarManager);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Stored as "dayKey,index". The entry counts only if it was written under today's DayKey.
     */
    public static boolean isRedDotValid() {
        String redDot = PreferenceCache.getPrefs("board_cache").getString("SP_KEY_NOTIFICATION_RED_DOT", "");
        String[] split = redDot.split(",");
        return split.length >= 2 && split[0].equals(DayKey.get());
    }

    /**
     * If the entry is missing or malformed, it is reset to "today,1" and 1 is returned. A
     * non-numeric index also returns 1 but is not rewritten. The day is not checked here.
     */
    public static int getRedDotIndex() {
        String redDot = PreferenceCache.getPrefs("board_cache").getString("SP_KEY_NOTIFICATION_RED_DOT", "");
        String[] split = redDot.split(",");
        if (split.length < 2) {
            saveRedDotIndex(1);
            return 1;
        } else {
            try {
                return Integer.valueOf(split[1]);
            } catch (NumberFormatException e) {
                return 1;
            }
        }
    }

    public static void saveRedDotIndex(int index) {
        PreferenceCache.getPrefs("board_cache").putString("SP_KEY_NOTIFICATION_RED_DOT", DayKey.get() + "," + index);
    }
}
