package com.baidu.searchbox.novel.view.activity;

/**
 * Decompiler artefact of the novel SDK kept as a plain class: the download list's reload
 * callback, holding the activity as {@code this$0}.
 */
public class NovelDownloadListActivity$3 {
    public final NovelDownloadListActivity this$0;

    public NovelDownloadListActivity$3(NovelDownloadListActivity activity) {
        this$0 = activity;
    }
}
