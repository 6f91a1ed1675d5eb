package app.support;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import com.google.common.util.concurrent.ThreadFactoryBuilder;
import uc250.ads.tracking.SensorsTracker;
import app.analytics.event.AnalyticsEvent;

/**
 * Hourly background ping: each run sends one analytics event and one tracker event.
 */
public class HeartBeat implements Runnable {

    public ScheduledExecutorService mExecutor;

    /**
     * Holder idiom: INSTANCE is created on the first getInstance() call, and class loading makes
     * that thread-safe.
     */
    public static class SingletonHolder {
        public static final HeartBeat INSTANCE = new HeartBeat();

        public static HeartBeat get() {
            return INSTANCE;
        }
    }

    public HeartBeat() {
    }

    public static HeartBeat getInstance() {
        return SingletonHolder.get();
    }

    @Override
    public void run() {
        AnalyticsEvent.create("active_background_process")
                .send();
        SensorsTracker.getInstance().track("protectProcess", null);
        onHeartBeat();
    }

    public synchronized void startHeartBeat() {
        // Idempotent. The synchronized method and null check ensure only one executor is ever
        // started.
        if (mExecutor != null) {
            return;
        }
        ThreadFactoryBuilder builder = new ThreadFactoryBuilder();
        builder.setNameFormat("heart_beat-pool-%d");
        ThreadFactory factory = builder.build();
        mExecutor = new ScheduledThreadPoolExecutor(1, factory);
        // Runs immediately, then every hour. If run() throws, the executor suppresses all later
        // runs.
        mExecutor.scheduleAtFixedRate(this, 0, 1, TimeUnit.HOURS);
    }

    public final void onHeartBeat() {
    }
}
