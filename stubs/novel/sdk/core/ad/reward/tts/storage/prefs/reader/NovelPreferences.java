package novel.sdk.core.ad.reward.tts.storage.prefs.reader;

import android.content.Context;
import android.content.SharedPreferences;

import core.common.base.utils.AppUtils;

/**
 * Stand-in for the novel SDK's named preference files.
 */
public class NovelPreferences {
    public final SharedPreferences preferences;

    public NovelPreferences(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static NovelPreferences get(String name) {
        return new NovelPreferences(AppUtils.getAppContext().getSharedPreferences(name, Context.MODE_PRIVATE));
    }
}
