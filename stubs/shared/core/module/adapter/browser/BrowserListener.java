package shared.core.module.adapter.browser;

import android.view.View;

import data.book.chapter.page.model.PageItem;

/**
 * Stand-in for the novel SDK adapter's listener of browser menu and loading actions.
 */
public interface BrowserListener {
    void onShowMenu();

    void onDismissMenu();

    void onShare();

    void onRefresh();

    void onBackToHome();

    void onHideLoading();

    boolean onLongClick(View view, PageItem pageItem);
}
