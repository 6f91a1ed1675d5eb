/*
 * Counts seconds spent in reader activities, which are recognised by class names containing one of
 * the listed package strings, and posts an EventMessage once 180 seconds are reached. Activity
 * lifecycle callbacks registered in the constructor drive it. Resuming a reader restarts a
 * one-second countdown timer. Pausing one schedules a check a second later that cancels the timer
 * unless a reader is in front again. stopReadTimer unregisters the callbacks and cancels pending
 * work, after which the tracker no longer reacts.
 */
package reader.time;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lib.common.base.BaseApplication;

import app.common.core.event.EventBusUtil;
import app.common.core.event.EventMessage;
import sdk.core.base.util.Logger;

public final class ReadTimeTracker {
    /**
     * Holds the total across every timer restart; nothing here resets it, so pausing and resuming
     * keeps the earlier count.
     */
    public int readSeconds = 0;
    public CountDownTimer readTimer;
    /**
     * Created with no Looper argument, so the tracker must be constructed on a thread that has
     * one.
     */
    public Handler handler = new Handler();
    public Class currentActivityClass;

    public static final String[] readerPackages = {
            "com.baidu.searchbox.discovery.novel",
            "android.fbreader"
    };

    public Runnable pauseCheck = new Runnable() {
        @Override
        public void run() {
            // If a non-reader activity resumed during the delay, or none did and the class is
            // still null, counting stops; if a reader resumed, the timer keeps running.
            if (readTimer != null && !isReaderInForeground()) {
                readTimer.cancel();
            }
        }
    };

    public Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            currentActivityClass = activity.getClass();
            if (isReaderActivity()) {
                resumeReadTimer();
            }
        }

        @Override public void onActivityPaused(@NonNull Activity activity) {
            // Checked before clearing, since the check needs the paused activity's class
            boolean wasReader = isReaderActivity();
            currentActivityClass = null;
            if (wasReader) {
                schedulePauseCheck();
            }
        }

        @Override public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {}
        @Override public void onActivityStarted(@NonNull Activity activity) {}
        @Override public void onActivityStopped(@NonNull Activity activity) {}
        @Override public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {}
        @Override public void onActivityDestroyed(@NonNull Activity activity) {}
    };

    public ReadTimeTracker() {
        BaseApplication.getInstance().registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    public void startReadTimer() {
        if (readTimer != null) {
            readTimer.cancel();
        }
        // Each start allows at most 180 one-second ticks. For example, resuming after 100 counted
        // seconds reaches 180 on the 80th tick of the new run, where reportReadTime cancels it.
        readTimer = new CountDownTimer(180000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                readSeconds++;
                Logger.i("test_gold", "记录阅读小说时长", readSeconds);
                reportReadTime();
            }

            @Override
            public void onFinish() {}
        }.start();
    }

    public void stopReadTimer() {
        BaseApplication.getInstance().unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        if (readTimer != null) {
            readTimer.cancel();
        }
        handler.removeCallbacks(pauseCheck);
    }

    public final boolean isReaderInForeground() {
        if (currentActivityClass != null && isReaderActivity()) {
            Logger.i("test_gold", "小说Activity在在前台", currentActivityClass.getName());
            return true;
        }
        return false;
    }

    public void schedulePauseCheck() {
        // Posting the same Runnable again without removing it can queue more than one check; each
        // one just re-tests the current activity.
        handler.postDelayed(pauseCheck, 1000L);
    }

    public void resumeReadTimer() {
        // Restarts from a fresh 180-second window, while readSeconds keeps its value.
        startReadTimer();
    }

    public final boolean isReaderActivity() {
        if (currentActivityClass == null) return false;
        for (String pkg : readerPackages) {
            if (currentActivityClass.getName().contains(pkg)) {
                return true;
            }
        }
        return false;
    }

    public final void reportReadTime() {
        // Posts the event once 180 seconds of reading have been counted
        if (this.readTimer != null && this.readSeconds >= 180) {
            // Posts only on the tick that reaches 180; later ticks after a resume just cancel.
            if (this.readSeconds == 180) {
                EventBusUtil.post(new EventMessage(6, 5));
            }
            this.readTimer.cancel();
        }
    }
}
