/*
 * Chains a second load: once a requested load succeeds, the reader view loads the index after the
 * stored position and passes a NextChapterCallback built from the same activity and position. Load
 * errors are ignored, so the chain stops there.
 */
package novel.reader.lite.core.view.callback;

import com.baidu.searchbox.reader.litereader.view.LiteReaderActivity;
import com.baidu.searchbox.reader.litereader.view.LiteReaderActivity$13;
import com.baidu.searchbox.reader.litereader.view.LiteReaderView;

public class ChapterRequestCallback implements LiteReaderView.LoadListener {
    public final LiteReaderActivity$13 holder;
    public final int position;

    public ChapterRequestCallback(LiteReaderActivity$13 holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onLoadError(int statusCode, String reason) {
    }

    @Override
    public void onLoadSuccess(int fromPosition, int toPosition) {
        LiteReaderActivity activity = holder.this$0;
        // The success arguments go unused and the next index comes only from the stored position;
        // for example, position 4 loads index 5.
        activity.liteReaderView.loadByIndex(position + 1, 1, null, new NextChapterCallback(activity, position));
    }
}
