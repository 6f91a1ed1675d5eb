package novel.sdk.core.stats.logger;

import android.text.TextUtils;
import android.util.Log;

/** Stand-in for the novel SDK's statistics: events go to the log. */
public final class StatisticsLogger {
    public static void onEvent(String eventId, String[] values) {
        Log.i("NovelStat", eventId + "|" + TextUtils.join("|", values));
    }

    public static void onEvent(String from, String type, String page, String source, String value) {
        onEvent(from, new String[]{type, page, source, value});
    }
}
