package org.geometerplus.fbreader.book;

import app.order.model.BookInfo;

/** Stand-in for the reader engine's book: its id, title and read type (BookModel.ReadType). */
public class Book {
    public final String id;
    public final String title;
    public final int readType;

    public Book(String id, String title, int readType) {
        this.id = id;
        this.title = title;
        this.readType = readType;
    }

    public int getReadType() {
        return readType;
    }

    public BookInfo createBookInfo() {
        BookInfo info = new BookInfo();
        info.id = id;
        info.name = title;
        return info;
    }
}
