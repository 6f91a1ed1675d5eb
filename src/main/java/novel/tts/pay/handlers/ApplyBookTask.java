/*
 * Runnable that BookCallback posts on success: it stores the returned BookInfo on the
 * ReaderPayPresenter reached through owner.host.view.뭬 and calls applyBook with the callback's
 * position.
 */
package novel.tts.pay.handlers;

import app.order.model.BookInfo;
import reader.core.lib.view.app.tts.presenter.ReaderPayPresenter;

public class ApplyBookTask implements Runnable {

    public final BookCallback owner;
    public final BookInfo book;

    public ApplyBookTask(BookCallback host, BookInfo info) {
        this.owner = host;
        this.book = info;
    }

    @Override
    public void run() {
        // A request that delivered null data is skipped without effect.
        if (null != book) {
            ReaderPayPresenter pre = owner.host.view.뭬;
            if (null != pre) {
                pre.bookInfo = book;
                pre.applyBook(owner.position);
            }
        }
    }
}
