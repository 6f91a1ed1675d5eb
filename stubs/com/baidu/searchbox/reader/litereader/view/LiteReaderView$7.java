package com.baidu.searchbox.reader.litereader.view;

import java.util.List;

import data.book.chapter.page.model.PageItem;
import novel.reader.lite.core.view.ChapterLoader;
import novel.reader.lite.core.view.callback.ErrorViewShowTask;
import novel.reader.lite.core.view.callback.PageLoadResultTask;

/**
 * Stand-in for the chapter load callback of LiteReaderView.loadByIndex: the listener, the chapter
 * shown when the load started (눼), the chapter loaded (뒈), the load type (뤠) and the page to
 * open (뭬). Pages go into the list on the UI thread; a failure shows the error page.
 */
public class LiteReaderView$7 implements ChapterLoader.Callback {
    public final LiteReaderView this$0;
    public final LiteReaderView.LoadListener val$궤;
    public final int val$눼;
    public final int val$뒈;
    public final int val$뤠;
    public final int val$뭬;

    public LiteReaderView$7(LiteReaderView view, LiteReaderView.LoadListener listener, int fromChapter,
                            int toChapter, int type, int page) {
        this.this$0 = view;
        this.val$궤 = listener;
        this.val$눼 = fromChapter;
        this.val$뒈 = toChapter;
        this.val$뤠 = type;
        this.val$뭬 = page;
    }

    @Override
    public void onSuccess(List<PageItem> pages) {
        this$0.post(new PageLoadResultTask(this, pages));
    }

    @Override
    public void onError(String message) {
        this$0.post(new ErrorViewShowTask(this$0, 2));
        if (val$궤 != null) {
            val$궤.onLoadError(-1, message);
        }
    }
}
