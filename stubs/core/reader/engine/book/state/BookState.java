package core.reader.engine.book.state;

import engine.zl.core.text.model.BookModel;

/** Stand-in for the reader engine's reading state: the book model and the reading position. */
public class BookState {
    public final BookModel model;
    public final Position position = new Position();

    public BookState(BookModel model) {
        this.model = model;
    }

    public static class Position {
        public int chapterIndex;
    }
}
