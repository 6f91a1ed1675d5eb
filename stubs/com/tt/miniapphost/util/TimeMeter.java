package com.tt.miniapphost.util;

import android.os.SystemClock;

/** Stand-in for the mini-app runtime's stopwatch: started when made, stop gives the milliseconds since. */
public class TimeMeter {

    public final long start = SystemClock.elapsedRealtime();

    public static long stop(TimeMeter meter) {
        return SystemClock.elapsedRealtime() - meter.start;
    }
}
