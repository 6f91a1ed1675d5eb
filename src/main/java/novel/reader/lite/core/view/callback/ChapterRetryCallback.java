/*
 * Receives the result of a chapter reload started by ErrorItemRetryListener and merges the
 * returned pages into that listener's reader adapter.
 */
package novel.reader.lite.core.view.callback;

import java.util.List;

import data.book.chapter.page.model.PageItem;
import novel.base.util.text.StringHelper;
import novel.reader.lite.core.view.ChapterLoader;

public class ChapterRetryCallback implements ChapterLoader.Callback {
    public final ErrorItemRetryListener owner;

    public ChapterRetryCallback(ErrorItemRetryListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(List<PageItem> pageList) {
        String message = StringHelper.builder("retry load chapter data onSucces:")
                .append(pageList == null ? "null pagelist" : StringHelper.builder("pagelist size:").append(pageList.size()).toString())
                .toString();
        // A missing adapter or a null or empty page list leaves the list untouched; an error
        // likewise changes nothing.
        if (owner.readerView.adapter == null || pageList == null || pageList.size() == 0) {
            return;
        }
        owner.readerView.adapter.mergeItems(pageList);
    }

    @Override
    public void onError(String errorMessage) {
        String logMessage = "retry load chapter data onError:" + errorMessage;
    }
}
