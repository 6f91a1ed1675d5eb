package novelsdk.lib.core.novel.tab.manager;

import android.view.View;

import com.baidu.searchbox.discovery.novel.tab.NovelTab;

/**
 * Stand-in for the novel SDK's retry button handler on a tab's error view: loads the tab's data
 * again.
 */
public class RetryClickListener implements View.OnClickListener {
    public final NovelTab tab;

    public RetryClickListener(NovelTab tab) {
        this.tab = tab;
    }

    @Override
    public void onClick(View v) {
        tab.onLoadData();
    }
}
