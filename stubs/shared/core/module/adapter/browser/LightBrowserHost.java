package shared.core.module.adapter.browser;

import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.List;

import data.book.chapter.page.model.PageItem;

/**
 * Stand-in for the novel SDK adapter's page settings asked of a light browser host.
 */
public interface LightBrowserHost {
    boolean isActionBarVisible();

    boolean isHideTitle();

    String getPageTitle();

    String getPageSource();

    boolean isShowToolBar();

    LinearLayout getToolBarLayout();

    List<PageItem> getMenuItems();

    HashMap<String, String> getHeaders(PageItem pageItem);

    void onLoadUrl(String url);

    boolean onBackKey();
}
