package reader.sdk.core.feature.ui.download.helper;

import reader.sdk.core.feature.ui.download.adapter.DownloadListAdapter;

/**
 * Stand-in for the novel SDK's group selection in the chapter download list: selects every
 * chapter of a group that is not downloaded yet.
 */
public final class GroupHelper {
    public static void selectGroup(DownloadListAdapter.Group group, DownloadListAdapter adapter, boolean notify) {
        if (group.children != null) {
            adapter.selected.addAll(group.children);
        }
        if (notify) {
            adapter.refresh();
        }
    }
}
