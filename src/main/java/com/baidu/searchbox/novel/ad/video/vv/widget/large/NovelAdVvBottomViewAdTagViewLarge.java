/*
 * Reuses the parent's layout, child lookup and fields, and changes only the theme: a translucent
 * black card background (alpha 0x19 at night, 0x33 by day) with a grey or white label.
 */
package com.baidu.searchbox.novel.ad.video.vv.widget.large;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Description: View of VV bottom view ad Tag
 */
public class NovelAdVvBottomViewAdTagViewLarge extends NovelAdVvBottomCardAdTagViewLarge {

    public NovelAdVvBottomViewAdTagViewLarge(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void updateTheme() {
        boolean isNightMode = isNightMode();
        if (cardRoot != null) {
            cardRoot.setCardBackgroundColor(isNightMode ? 0x19000000 : 0x33000000);
        }
        if (adTagText != null) {
            adTagText.setTextColor(isNightMode ? 0xff666666 : 0xffffffff);
        }
    }
}
