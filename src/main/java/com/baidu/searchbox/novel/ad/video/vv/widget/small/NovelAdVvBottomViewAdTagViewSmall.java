/*
 * Recolors the small bottom ad tag for day or night mode, switching the card background and tag
 * text colours whenever the inherited updateTheme hook is invoked.
 */
package com.baidu.searchbox.novel.ad.video.vv.widget.small;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.baidu.searchbox.novel.common.ui.cardview.RelativeCardView;

public class NovelAdVvBottomViewAdTagViewSmall extends NovelAdVvBottomCardAdTagViewSmall {

    public NovelAdVvBottomViewAdTagViewSmall(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void updateTheme() {
        boolean isNight = isNightMode();
        // Both views are inherited fields, read into locals and null-checked before recoloring.
        RelativeCardView cardRoot = this.cardRoot;
        if (cardRoot != null) {
            cardRoot.setCardBackgroundColor(isNight ? 0x19000000 : 0x33000000);
        }
        TextView adTagText = this.adTagText;
        if (adTagText != null) {
            adTagText.setTextColor(isNight ? 0xff666666 : 0xffffffff);
        }
    }
}
