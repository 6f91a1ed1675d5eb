package novel.sdk.core.ad.report.page;

import reader.lib.core.stat.AdStatUtil;

/**
 * Stand-in for the novel SDK's ad page exposure report.
 */
public final class AdPageReporter {
    public static void report(String page, String extraParam) {
        AdStatUtil.record("page " + page + " " + extraParam);
    }
}
