package app.reader.menu;

import app.reader.novel.ui.core.ReaderModelHolder;
import core.reader.app.manager.ChapterPayHelper;
import core.reader.app.manager.ReaderModel;

/**
 * Stand-in for the reader engine's pay preview of a charged chapter. No purchase is made here, so
 * every charged chapter is shown as its preview.
 */
public class PayPreviewController {
    public boolean isPayPreview() {
        ReaderModel model = (ReaderModel) ReaderModelHolder.model;
        ChapterPayHelper.PayInfo payInfo = model != null ? model.getPayInfo() : null;
        return payInfo != null && ChapterPayHelper.INSTANCE.isPaid(payInfo.payType);
    }
}
