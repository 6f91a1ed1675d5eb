package com.baidu.searchbox.novel.ad.video.vv.widget;

/**
 * Decompiler artefact of the novel SDK kept as a plain class: the anonymous download listener of
 * a {@link NovelAdVvBottomDownloadBtnView}, holding its view as {@code this$0}.
 */
public class NovelAdVvBottomDownloadBtnView$2 {
    public final NovelAdVvBottomDownloadBtnView this$0;

    public NovelAdVvBottomDownloadBtnView$2(NovelAdVvBottomDownloadBtnView view) {
        this$0 = view;
    }
}
