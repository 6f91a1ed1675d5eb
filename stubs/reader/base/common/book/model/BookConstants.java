package reader.base.common.book.model;

import engine.zl.core.text.model.BookModel;

/** Stand-in for the reader's book constants: a local text file is read as a plain offline book. */
public final class BookConstants {
    public static final class BookFormat {
        public static final int LOCAL_TXT = BookModel.ReadType.PLAIN_OFFLINE;
    }
}
