package novel.reader.lite.core.view.callback.item;

import data.book.chapter.page.model.PageItem;

/** Stand-in for the lite reader's ad page ids: chapter and page of the ad item. */
public final class AdPageIds {
    public static String pageIdOf(PageItem item) {
        return item.chapterId + "_" + item.pageIndex;
    }
}
