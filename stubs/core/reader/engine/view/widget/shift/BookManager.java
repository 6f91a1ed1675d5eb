package core.reader.engine.view.widget.shift;

import app.reader.novel.ui.core.ReaderModelHolder;
import core.reader.app.manager.ReaderModel;
import engine.zl.core.text.model.BookModel;

/** Stand-in for the reader engine's access to the book model being read. */
public final class BookManager {
    public static BookModel getCurrentModel() {
        ReaderModel model = (ReaderModel) ReaderModelHolder.model;
        return model != null && model.getBookState() != null ? model.getBookState().model : null;
    }
}
