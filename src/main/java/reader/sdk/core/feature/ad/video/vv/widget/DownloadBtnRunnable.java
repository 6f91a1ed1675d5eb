/*
 * Runnable that, when run, asks NovelAdVvBottomDownloadBtnView to update its button for the
 * instance the stored listener holds in this$0, so a later post can refresh it.
 */
package reader.sdk.core.feature.ad.video.vv.widget;

import com.baidu.searchbox.novel.ad.video.vv.widget.NovelAdVvBottomDownloadBtnView;
import com.baidu.searchbox.novel.ad.video.vv.widget.NovelAdVvBottomDownloadBtnView$2;

public class DownloadBtnRunnable implements Runnable {
    /**
     * Source of the view to update, read again on each run.
     */
    public final NovelAdVvBottomDownloadBtnView$2 listener;

    public DownloadBtnRunnable(final NovelAdVvBottomDownloadBtnView$2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        NovelAdVvBottomDownloadBtnView.updateButton(listener.this$0);
    }
}
