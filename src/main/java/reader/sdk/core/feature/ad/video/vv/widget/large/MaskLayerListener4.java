/*
 * Detail-button callback built from a mask-layer listener. It stores no state and adds no methods
 * of its own.
 */
package reader.sdk.core.feature.ad.video.vv.widget.large;

import com.baidu.searchbox.novel.ad.inner.widget.sub.NovelAdInnerDetailBtnView;
import com.baidu.searchbox.novel.ad.video.vv.widget.large.NovelAdVvMaskLayerViewLarge$4;

public class MaskLayerListener4 implements NovelAdInnerDetailBtnView.DetailBtnCallback {
    public MaskLayerListener4(final NovelAdVvMaskLayerViewLarge$4 listener) {
    }
}
