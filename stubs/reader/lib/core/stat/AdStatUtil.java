package reader.lib.core.stat;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import app.novel.core.ad.stat.type.AdPage;
import app.novel.core.ad.stat.type.ClickArea;

/**
 * Stand-in for the novel reader's ad statistics: each report becomes one line in the log and in
 * {@link #records}, the service being out of reach.
 */
public final class AdStatUtil {
    public static final List<String> records = new ArrayList<>();

    public static void report(String action, AdPage page, ClickArea area, String extraParam,
            String sound, String value, String source, String type) {
        record("report " + action + " " + page + " " + area + " sound=" + sound + " type=" + type + " " + extraParam);
    }

    public static synchronized void record(String line) {
        records.add(line);
        Log.d("AdStatUtil", line);
    }
}
