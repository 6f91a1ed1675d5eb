package novel.reader.lite.core.view.callback;

import com.baidu.searchbox.reader.litereader.view.LiteReaderActivity;
import com.baidu.searchbox.reader.litereader.view.LiteReaderView;

/**
 * Result of loading the chapter after a chosen one: either way the loading spinner goes.
 */
public class NextChapterCallback implements LiteReaderView.LoadListener {
    public final LiteReaderActivity activity;
    public final int position;

    public NextChapterCallback(LiteReaderActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onLoadError(int statusCode, String reason) {
        activity.dismissLoading();
    }

    @Override
    public void onLoadSuccess(int fromPosition, int toPosition) {
        activity.dismissLoading();
    }
}
