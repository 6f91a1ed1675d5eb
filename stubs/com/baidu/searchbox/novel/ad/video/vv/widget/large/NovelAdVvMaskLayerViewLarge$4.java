package com.baidu.searchbox.novel.ad.video.vv.widget.large;

/**
 * Decompiler artefact of the novel SDK kept as a plain class: the mask layer's card task, handed
 * to the card's listeners, holding the mask layer as {@code owner}.
 */
public class NovelAdVvMaskLayerViewLarge$4 {
    public final NovelAdVvMaskLayerViewLarge owner;

    public NovelAdVvMaskLayerViewLarge$4(NovelAdVvMaskLayerViewLarge owner) {
        this.owner = owner;
    }
}
