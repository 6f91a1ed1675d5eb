package app.order.model.event;

import novel.sdk.core.reader.bookmark.BookmarkTask;

/** Stand-in for the reader host's event hooks; the host sets the bookmark task. */
public class ReaderEventHolder {
    public static final ReaderEventHolder sInstance = new ReaderEventHolder();
    public BookmarkTask bookmarkTask;
}
