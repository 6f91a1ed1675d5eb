package bookengine.core.runtime.model;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.geometerplus.fbreader.book.Book;

import app.reader.menu.ReaderUtils;
import bookengine.core.action.registry.base.ReaderActionRegistry;

/**
 * Stand-in for the reader's model behind its "more" menu: the book, its actions and the bookmarks
 * of the current page.
 */
public class ReaderModel {
    public final Book book;
    public final Map<String, ReaderActionRegistry.ReaderAction> actionMap = new HashMap<>();
    public final Set<String> bookmarks = new HashSet<>();
    public String currentPage = "";
    public boolean openedFromMenu;

    public ReaderModel(Book book) {
        this.book = book;
    }

    public boolean hasBookmark() {
        return bookmarks.contains(currentPage);
    }

    public void addBookmark() {
        bookmarks.add(currentPage);
    }

    public void removeBookmark() {
        bookmarks.remove(currentPage);
    }

    /** Asks the host to draw the page again, with or without the bookmark sign. */
    public void refreshView() {
        ReaderUtils.postMessage("NOTIFY_REFRESH_VIEW", currentPage);
    }
}
