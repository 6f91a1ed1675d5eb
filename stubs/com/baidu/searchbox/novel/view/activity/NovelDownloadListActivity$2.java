package com.baidu.searchbox.novel.view.activity;

/**
 * Decompiler artefact of the novel SDK kept as a plain class: the download list's first load
 * callback, holding the activity as {@code this$0} and the book it loads.
 */
public class NovelDownloadListActivity$2 {
    public final NovelDownloadListActivity this$0;
    public final Object val$bookInfo;

    public NovelDownloadListActivity$2(NovelDownloadListActivity activity, Object bookInfo) {
        this$0 = activity;
        val$bookInfo = bookInfo;
    }
}
