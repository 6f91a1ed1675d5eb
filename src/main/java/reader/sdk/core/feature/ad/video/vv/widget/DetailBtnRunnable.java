/*
 * Runnable that, when run, asks NovelAdVvBottomDetailBtnView to update its button for the instance
 * the stored listener holds in this$0, so the update can be posted and run later.
 */
package reader.sdk.core.feature.ad.video.vv.widget;

import com.baidu.searchbox.novel.ad.video.vv.widget.NovelAdVvBottomDetailBtnView;
import com.baidu.searchbox.novel.ad.video.vv.widget.NovelAdVvBottomDetailBtnView$2;

public class DetailBtnRunnable implements Runnable {
    /**
     * Source of the view to update, read again on each run.
     */
    public final NovelAdVvBottomDetailBtnView$2 listener;

    public DetailBtnRunnable(final NovelAdVvBottomDetailBtnView$2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        NovelAdVvBottomDetailBtnView.updateButton(listener.this$0);
    }
}
