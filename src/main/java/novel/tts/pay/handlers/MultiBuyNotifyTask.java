/*
 * Runnable posted by ProductCallback on success: it hands the MultiBuyInfo to the
 * ReaderPayPresenter reached through owner.owner.presenter.뛔 as a MUTIBUY product.
 */
package novel.tts.pay.handlers;

import reader.core.lib.pay.model.MultiBuyInfo;
import reader.core.lib.view.app.tts.presenter.ReaderPayPresenter;

public class MultiBuyNotifyTask implements Runnable {

    public final ProductCallback owner;
    public final MultiBuyInfo product;

    public MultiBuyNotifyTask(ProductCallback host, MultiBuyInfo info) {
        this.owner = host;
        this.product = info;
    }

    @Override
    public void run() {
        // Either a null product or a null presenter ends the task without effect.
        if (null != product) {
            ReaderPayPresenter presenter = owner.owner.presenter.뛔;
            if (null != presenter) {
                presenter.handleProduct(product, ReaderPayPresenter.BuyType.MUTIBUY);
            }
        }
    }
}
