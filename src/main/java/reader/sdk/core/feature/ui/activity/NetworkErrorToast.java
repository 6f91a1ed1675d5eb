/*
 * Runnable that shows a toast with a fixed message for the download list activity held in the
 * stored listener's this$0, so a background callback can post it.
 */
package reader.sdk.core.feature.ui.activity;

import app.base.novel.ad.widget.toast.ToastUtils;

import com.baidu.searchbox.novel.view.activity.NovelDownloadListActivity$2;

public class NetworkErrorToast implements Runnable {
    public final NovelDownloadListActivity$2 listener;

    public NetworkErrorToast(final NovelDownloadListActivity$2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        ToastUtils.makeText(listener.this$0, "\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5").show();
    }
}
