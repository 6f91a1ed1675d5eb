package com.baidu.searchbox.novel.ad.video.vv.widget;

/**
 * Decompiler artefact of the novel SDK kept as a plain class: the anonymous listener of a
 * {@link NovelAdVvBottomDetailBtnView}, holding its view as {@code this$0}.
 */
public class NovelAdVvBottomDetailBtnView$2 {
    public final NovelAdVvBottomDetailBtnView this$0;

    public NovelAdVvBottomDetailBtnView$2(NovelAdVvBottomDetailBtnView view) {
        this$0 = view;
    }
}
