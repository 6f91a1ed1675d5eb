/*
 * Card-close listener for the large card view that stores a mask-layer listener and declares no
 * callback bodies of its own.
 */
package reader.sdk.core.feature.ad.video.vv.widget.large;

import com.baidu.searchbox.novel.ad.video.vv.widget.large.NovelAdVvCardViewLarge;
import com.baidu.searchbox.novel.ad.video.vv.widget.large.NovelAdVvMaskLayerViewLarge$4;

public class CardMaskListener implements NovelAdVvCardViewLarge.CardCloseListener {
    public final NovelAdVvMaskLayerViewLarge$4 maskListener;

    public CardMaskListener(final NovelAdVvMaskLayerViewLarge$4 maskListener) {
        this.maskListener = maskListener;
    }
}
