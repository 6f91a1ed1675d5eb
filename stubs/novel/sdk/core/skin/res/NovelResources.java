package novel.sdk.core.skin.res;

import androidx.core.content.ContextCompat;

import core.common.base.utils.AppUtils;

/**
 * Stand-in for the novel SDK's skin resources: colours of the app, and the source name of stats.
 */
public final class NovelResources {
    public static int getColor(int id) {
        return ContextCompat.getColor(AppUtils.getAppContext(), id);
    }

    public static String getSource(boolean novel) {
        return novel ? "novel" : "feed";
    }
}
