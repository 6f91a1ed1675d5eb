/*
 * Runnable that puts a fetched BookInfo on the ReaderPayPresenter reached through
 * owner.host.view.뛔 and applies it at owner.position; a null book or a missing presenter makes it
 * do nothing.
 */
package novel.tts.pay.handlers;

import app.order.model.BookInfo;
import reader.core.lib.view.app.tts.presenter.ReaderPayPresenter;

public class ApplyBookResultTask implements Runnable {
    public final BookPresenterHolder owner;
    public final BookInfo book;

    public ApplyBookResultTask(BookPresenterHolder holder, BookInfo info) {
        this.owner = holder;
        this.book = info;
    }

    @Override
    public void run() {
        if (null != book) {
            ReaderPayPresenter pre = owner.host.view.뛔;
            if (null != pre) {
                // The field is assigned first, so applyBook runs after the presenter already holds
                // this book.
                pre.bookInfo = book;
                pre.applyBook(owner.position);
            }
        }
    }
}
