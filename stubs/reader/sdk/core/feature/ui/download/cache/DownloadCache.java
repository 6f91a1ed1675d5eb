package reader.sdk.core.feature.ui.download.cache;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the novel SDK's cache of downloaded chapter ids.
 */
public final class DownloadCache {
    public static final List<String> items = new ArrayList<>();
}
