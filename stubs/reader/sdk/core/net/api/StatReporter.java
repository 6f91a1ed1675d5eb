package reader.sdk.core.net.api;

import reader.lib.core.stat.AdStatUtil;

/**
 * Stand-in for the novel SDK's event statistics.
 */
public final class StatReporter {
    public static void report(String page, String event) {
        AdStatUtil.record("event " + page + " " + event);
    }
}
