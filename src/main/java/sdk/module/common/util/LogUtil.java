package sdk.module.common.util;

import sdk.core.base.util.Logger;

/**
 * The withdraw widget's name for Logger.
 */
public class LogUtil {

    public static void logValues(String tag, Object... values) {
        Logger.log(tag, values);
    }

    public static void logMessage(String tag, String message) {
        Logger.log(tag, message);
    }
}
