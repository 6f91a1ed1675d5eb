package novel.sdk.core.stat;

import android.content.Context;

import reader.lib.core.stat.AdStatUtil;

/**
 * Stand-in for the novel SDK's ad statistics helper.
 */
public final class AdStatHelper {
    /** The statistics type of an incentive ad type: 2000 to 7000 map to their thousands. */
    public static String toStatType(int adType) {
        return "encourage_" + adType / 1000;
    }

    public static void reportClose(Context context, String page, String position, String extraParam) {
        AdStatUtil.record("close " + page + " at " + position + " " + extraParam);
    }
}
