package novelsdk.lib.core.novel.tab.manager;

import com.baidu.searchbox.discovery.novel.tab.NovelTab;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the novel SDK's tab manager: the tabs of the novel channel, the selected one, and a
 * listener told when a tab's page has loaded.
 */
public class NovelTabManager {
    public static NovelTabManager sInstance;

    public final List<NovelTab> tabs = new ArrayList<>();
    public NovelTab selectedTab;
    public Listener listener;

    public static synchronized NovelTabManager getInstance() {
        if (sInstance == null) {
            sInstance = new NovelTabManager();
        }
        return sInstance;
    }

    public void selectTab(NovelTab tab) {
        selectedTab = tab;
        if (listener != null) {
            listener.onTabSelected(tab);
        }
    }

    public void onPageFinished(NovelTab tab) {
        if (listener != null) {
            listener.onPageFinished(tab);
        }
    }

    public interface Listener {
        void onTabSelected(NovelTab tab);

        void onPageFinished(NovelTab tab);
    }
}
