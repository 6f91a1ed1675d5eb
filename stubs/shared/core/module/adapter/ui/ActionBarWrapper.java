package shared.core.module.adapter.ui;

import com.baidu.searchbox.ui.BdActionBar;

/**
 * Stand-in for the novel SDK adapter's wrapper of the browser's action bar.
 */
public class ActionBarWrapper {
    public final BdActionBar actionBar;

    public ActionBarWrapper(BdActionBar actionBar) {
        this.actionBar = actionBar;
    }
}
