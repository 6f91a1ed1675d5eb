package reader.core.lib.view.app.tts.presenter;

import android.view.View;
import android.widget.Toast;

import com.baidu.searchbox.novel.reader.tts.widget.pay.PayMultiView;

import app.order.model.BookInfo;
import reader.core.lib.pay.model.MultiBuyInfo;

/**
 * Stand-in for the read-aloud pay presenter. There is no payment service here: every borrow,
 * purchase and product offer is refused, the panel stops loading and says so.
 */
public class ReaderPayPresenter {
    public enum BuyType { SINGLE, MUTIBUY }

    public final PayMultiView view;
    public BookInfo bookInfo;

    public ReaderPayPresenter(PayMultiView view) {
        this.view = view;
    }

    /** Borrow a chapter. */
    public void 궤(int chapterId) {
        refuse();
    }

    /** Buy a chapter. */
    public void 뭬(int chapterId) {
        refuse();
    }

    public void handleProduct(MultiBuyInfo product, BuyType type) {
        refuse();
    }

    /** The book's chapters are offered from the option at position. */
    public void applyBook(int position) {
        view.궤(position, false);
    }

    private void refuse() {
        view.m0.setVisibility(View.GONE);
        Toast.makeText(view.getContext(), "暂不支持购买", Toast.LENGTH_SHORT).show();
    }
}
