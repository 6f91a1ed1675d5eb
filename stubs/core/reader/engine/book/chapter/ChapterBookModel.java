package core.reader.engine.book.chapter;

import core.reader.app.manager.ChapterPayHelper;
import engine.zl.core.text.model.BookModel;

/** Stand-in for the reader engine's model of a book read chapter by chapter. */
public class ChapterBookModel extends BookModel {
    public final ChapterList chapters = new ChapterList();

    public ChapterPayHelper.PayInfo findPayInfo(int chapterIndex) {
        return chapterIndex >= 0 && chapterIndex < chapters.items.size() ? chapters.get(chapterIndex).payInfo : null;
    }
}
