package novel.tts.pay.handlers;

import app.support.ToastHelper;

/**
 * Posted when the product of a multi-chapter purchase could not be fetched.
 */
public class ProductNotFoundTask implements Runnable {
    public final ProductCallback owner;

    public ProductNotFoundTask(ProductCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ToastHelper.makeText(owner.owner.presenter.getContext(), "暂无可购买的章节").show();
    }
}
