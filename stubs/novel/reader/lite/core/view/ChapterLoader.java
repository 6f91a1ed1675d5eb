package novel.reader.lite.core.view;

import java.util.ArrayList;
import java.util.List;

import data.book.chapter.page.model.PageItem;
import novel.reader.lite.core.bridge.ReaderBridge;

/**
 * Stand-in for the lite reader's chapter loader. Chapter text comes from the host through
 * ReaderBridge; it is cut into pages of PAGE_CHARS characters after a title item. A chapter the
 * host does not have fails.
 */
public final class ChapterLoader {
    public static final int PAGE_CHARS = 600;

    public interface Callback {
        void onSuccess(List<PageItem> pages);

        void onError(String message);
    }

    public static void load(String chapterId, Callback callback) {
        String text = ReaderBridge.chapterText.get(chapterId);
        if (text == null) {
            callback.onError("chapter " + chapterId + " not found");
            return;
        }
        List<PageItem> pages = new ArrayList<>();
        pages.add(new PageItem(PageItem.Type.CHAPTER_TITLE, chapterId, 0));
        for (int start = 0, page = 1; start < text.length(); start += PAGE_CHARS, page++) {
            PageItem item = new PageItem(PageItem.Type.CONTENT, chapterId, page);
            item.content = text.substring(start, Math.min(text.length(), start + PAGE_CHARS));
            pages.add(item);
        }
        callback.onSuccess(pages);
    }
}
