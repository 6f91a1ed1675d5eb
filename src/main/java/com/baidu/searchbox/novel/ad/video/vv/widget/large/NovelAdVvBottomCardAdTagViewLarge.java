/*
 * Shows an ad tag inside a RelativeCardView container and themes both parts. updateTheme sets a
 * faint card background and a grey label colour for day or night. initView caches the card root
 * and the label in public fields, which a subclass reuses while overriding only the colours.
 */
package com.baidu.searchbox.novel.ad.video.vv.widget.large;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.baidu.searchbox.novel.common.ui.cardview.RelativeCardView;
import com.baidu.searchbox.novel.common.widget.BaseNovelCustomView;
import com.example.novelaarmerge.R;

/**
 * Description: View of VV ad Tag
 */
public class NovelAdVvBottomCardAdTagViewLarge extends BaseNovelCustomView {
    public RelativeCardView cardRoot;
    public TextView adTagText;

    public NovelAdVvBottomCardAdTagViewLarge(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void parseAttributes(AttributeSet attrs) {

    }

    @Override
    public void initView() {
        cardRoot = (RelativeCardView) findViewById(R.id.bottom_card_ad_tag_root_layout);
        adTagText = (TextView) findViewById(R.id.tv_ad_tag);
    }

    @Override
    public void bindListeners() {

    }

    @Override
    public void onAttach() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.novel_view_ad_vv_bottom_card_ad_tag_large;
    }

    @Override
    public boolean supportsNightMode() {
        return true;
    }

    @Override
    public void updateTheme() {
        boolean isNightMode = isNightMode();
        if (cardRoot != null) {
            // Night uses white and day uses black, both at alpha 0x0F (about 6%), so the
            // background only lightly tints what lies behind it.
            cardRoot.setCardBackgroundColor(isNightMode ? 0x0FFFFFFF : 0x0F000000);
        }
        if (adTagText != null) {
            adTagText.setTextColor(isNightMode ? 0xff444444 : 0xff999999);
        }
    }

}
