package core.reader.app.source;

import java.util.Collections;
import java.util.List;

import app.reader.novel.ui.SourceItem;
import core.reader.engine.book.chapter.ChapterBookModel;
import core.reader.engine.book.chapter.ChapterList;
import engine.zl.core.text.model.BookModel;
import org.geometerplus.fbreader.book.Book;

/**
 * Stand-in for the reader's source lookup of a chapter. No source service is reachable here, so a
 * chapter has one source, the book itself; a chapter the book does not have fails.
 */
public class SourceLoadThread extends Thread {
    public interface Callback {
        void onLoaded(List<SourceItem> sources);

        void onFailed();
    }

    public final Book book;
    public final BookModel model;
    public final int chapterIndex;
    public final Callback callback;
    public volatile boolean cancelled;

    public SourceLoadThread(Book book, BookModel model, int chapterIndex, Callback callback) {
        this.book = book;
        this.model = model;
        this.chapterIndex = chapterIndex;
        this.callback = callback;
    }

    public void cancel() {
        cancelled = true;
    }

    @Override
    public void run() {
        ChapterList chapters = model instanceof ChapterBookModel ? ((ChapterBookModel) model).chapters : null;
        if (cancelled) {
            return;
        }
        if (book == null || chapters == null || chapterIndex < 0 || chapterIndex >= chapters.items.size()) {
            callback.onFailed();
        } else {
            callback.onLoaded(Collections.singletonList(new SourceItem(book.title, book.id + "/" + chapterIndex)));
        }
    }
}
