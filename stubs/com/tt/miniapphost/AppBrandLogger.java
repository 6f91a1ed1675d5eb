package com.tt.miniapphost;

import android.util.Log;

import java.util.Arrays;

/** Stand-in for the mini-app runtime's logger: writes its messages, joined by spaces, to the Android log. */
public final class AppBrandLogger {

    public static void d(String tag, Object... messages) {
        Log.d(tag, join(messages));
    }

    public static void i(String tag, Object... messages) {
        Log.i(tag, join(messages));
    }

    public static void e(String tag, Object... messages) {
        Log.e(tag, join(messages));
    }

    public static void stacktrace(int priority, String tag, StackTraceElement[] trace) {
        Log.println(priority, tag, Arrays.toString(trace));
    }

    public static String join(Object[] messages) {
        StringBuilder text = new StringBuilder();
        for (Object message : messages) {
            text.append(text.length() == 0 ? "" : " ").append(message instanceof Throwable
                    ? Log.getStackTraceString((Throwable) message) : message);
        }
        return text.toString();
    }
}
