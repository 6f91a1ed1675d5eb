package sdk.core.base.util;

import android.util.Log;

/**
 * 日志工具：tag 之后的参数以空格拼接后交给 android.util.Log。
 * The switch is the one DebugActivity toggles; while it is off nothing is logged.
 */
public class Logger {

    private static boolean logEnabled = true;

    public static boolean isLogEnabled() {
        return logEnabled;
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void log(String tag, Object... messages) {
        if (logEnabled) {
            Log.d(tag, join(messages));
        }
    }

    public static void d(String tag, Object... messages) {
        log(tag, messages);
    }

    public static void debug(String tag, Object... messages) {
        log(tag, messages);
    }

    public static void logd(String tag, Object... messages) {
        log(tag, messages);
    }

    public static void i(String tag, Object... messages) {
        if (logEnabled) {
            Log.i(tag, join(messages));
        }
    }

    public static void info(String tag, Object... messages) {
        i(tag, messages);
    }

    public static void e(String tag, Object... messages) {
        if (logEnabled) {
            Log.e(tag, join(messages));
        }
    }

    public static void error(String tag, Object... messages) {
        e(tag, messages);
    }

    public static void error(String tag, Throwable throwable) {
        if (logEnabled) {
            Log.e(tag, String.valueOf(throwable), throwable);
        }
    }

    private static String join(Object... messages) {
        StringBuilder builder = new StringBuilder();
        for (Object message : messages) {
            if (builder.length() > 0) {
                builder.append(' ');
            }
            builder.append(message instanceof Throwable
                    ? Log.getStackTraceString((Throwable) message) : String.valueOf(message));
        }
        return builder.toString();
    }
}
