/*
 * Shows a closable advertiser card for a VV ad: an icon, a name, a title, a close icon and one
 * action button chosen by the download mode. initView finds the children and applies card styling
 * to both buttons. bindData fills the children, wires the chosen button, stores the click and
 * close listeners, then themes and shows the card. onClick reports taps on the icon, name, title
 * and card to the DetailClickListener with a click area. The close icon hides the card, reports a
 * close action and, through the close listener, runs a fade on another view's bottomView.
 */
package com.baidu.searchbox.novel.ad.video.vv.widget.large;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import adsdk.common.stats.event.click.type.AdClickArea;

import com.baidu.searchbox.novel.ad.inner.widget.sub.NovelAdInnerDetailBtnView;
import com.baidu.searchbox.novel.ad.video.vv.widget.NovelAdVvBottomDetailBtnView;
import com.baidu.searchbox.novel.ad.video.vv.widget.NovelAdVvBottomDownloadBtnView;
import com.baidu.searchbox.novel.common.ui.cardview.RelativeCardView;
import com.baidu.searchbox.novel.common.widget.BaseNovelCustomView;
import com.baidu.searchbox.novel.common.widget.NovelNoPaddingTextView;
import com.baidu.searchbox.noveladapter.fresco.NovelContainerImageView;
import com.example.novelaarmerge.R;

import novel.common.ui.theme.resource.ResourceUtil;
import novelkit.core.base.ad.video.vv.large.listener.DetailClickListener;
import reader.sdk.core.feature.ad.video.vv.widget.large.CardClickListener;
import reader.sdk.core.feature.ad.video.vv.widget.large.CardDownloadBtnListener;
import reader.sdk.core.feature.ad.video.vv.widget.large.CardMaskListener;
import app.download.mode.DownloadMode;
import novelkit.core.base.theme.night.NightModeUtil;

/**
 * Description: View of VV large card
 */
public class NovelAdVvCardViewLarge extends BaseNovelCustomView {
    public RelativeCardView rootLayout;
    public NovelContainerImageView iconView;
    public TextView nameText;
    public NovelNoPaddingTextView titleText;
    public NovelAdVvBottomDetailBtnView detailBtnView;
    public NovelAdVvBottomDownloadBtnView downloadBtnView;
    public ImageView closeIcon;

    /**
     * Stored so updateTheme can reload the icon; a null or empty URL leaves the icon untouched.
     */
    public String iconUrl;
    public DetailClickListener clickListener;
    /**
     * When non-null it must be a CardMaskListener, because onClick casts it to reach the bottom
     * view it fades.
     */
    public CardCloseListener closeListener;

    public NovelAdVvCardViewLarge(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void parseAttributes(AttributeSet attrs) {

    }

    public void bindData(String iconImageUrl, String userName, String title,
            DownloadMode mode, DetailClickListener detailClickListener,
            NovelAdInnerDetailBtnView.DetailBtnCallback detailBtnCallback,
            NovelAdVvBottomDownloadBtnView.DownloadBtnCallback downloadBtnCallback,
            CardCloseListener cardCloseListener) {
        iconUrl = iconImageUrl;
        // The icon is only loaded here and is never shown or hidden, so its visibility comes from
        // the layout.
        if (iconView != null && !TextUtils.isEmpty(iconUrl)) {
            iconView.setImageURI(iconUrl);
        }
        if (nameText != null) {
            nameText.setText(userName);
        }
        if (titleText != null) {
            titleText.setTextNoPadding(title);
        }
        // A non-null mode shows the download button, otherwise the detail button; each button is
        // themed before it becomes visible.
        if (mode != null) {
            if (downloadBtnView != null) {
                downloadBtnView.setDownloadMode(mode);
                mode.prepare();
                // Both button listeners wrap the same detailClickListener that onClick later uses.
                downloadBtnView.setListener(new CardDownloadBtnListener(this, detailClickListener));
                downloadBtnView.setCallback(downloadBtnCallback);
                downloadBtnView.updateTheme();
                downloadBtnView.setVisibility(View.VISIBLE);
            }
        } else {
            if (detailBtnView != null) {
                detailBtnView.setOnClickListener(new CardClickListener(this, detailClickListener));
                detailBtnView.setCallback(detailBtnCallback);
                detailBtnView.updateTheme();
                detailBtnView.setVisibility(View.VISIBLE);
            }
        }
        clickListener = detailClickListener;
        closeListener = cardCloseListener;
        // Themes the card after both listeners are stored, then makes it visible.
        updateTheme();
        setVisibility(View.VISIBLE);
    }

    @Override
    public void initView() {
        rootLayout = (RelativeCardView) findViewById(R.id.root_layout);
        iconView = (NovelContainerImageView) findViewById(R.id.sdv_icon);
        nameText = (TextView) findViewById(R.id.tv_name);
        titleText = (NovelNoPaddingTextView) findViewById(R.id.tv_title);
        detailBtnView = (NovelAdVvBottomDetailBtnView) findViewById(R.id.card_detail_btn_view);
        // applyCardStyle runs once at lookup, before bindData themes and shows a button, so either
        // button already has the card style.
        if (detailBtnView != null) {
            detailBtnView.applyCardStyle();
        }
        downloadBtnView = (NovelAdVvBottomDownloadBtnView) findViewById(R.id.card_download_btn_view);
        if (downloadBtnView != null) {
            downloadBtnView.applyCardStyle();
        }
        closeIcon = (ImageView) findViewById(R.id.iv_close);
    }

    @Override
    public void bindListeners() {
        // iconView, nameText, titleText and closeIcon must exist in the layout, because they are
        // dereferenced here without null checks.
        setOnClickListener(this);
        iconView.setOnClickListener(this);
        nameText.setOnClickListener(this);
        titleText.setOnClickListener(this);
        closeIcon.setOnClickListener(this);
    }

    @Override
    public void onAttach() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.novel_view_ad_vv_card_large;
    }

    @Override
    public boolean supportsNightMode() {
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        // Identity checks map the source to a click area. Any other source, such as the card
        // itself, falls through to HOT_AREA.
        if (v == iconView) {
            if (clickListener != null) {
                clickListener.onAction("addetailurl", AdClickArea.ICON);
            }
            return;
        }
        if (v == nameText) {
            if (clickListener != null) {
                clickListener.onAction("addetailurl", AdClickArea.USERNAME);
            }
            return;
        }
        if (v == titleText) {
            if (clickListener != null) {
                clickListener.onAction("addetailurl", AdClickArea.TITLE);
            }
            return;
        }
        if (v == closeIcon) {
            // The card hides first, even when no listener is set. The close is then reported with
            // the one-argument onAction, which carries no click area.
            setVisibility(View.GONE);
            if (clickListener != null) {
                clickListener.onAction("cardclose");
            }
            if (closeListener != null) {
                // A non-null listener of any type other than CardMaskListener throws
                // ClassCastException here. ResourceUtil.fadeAnimate is applied to the bottomView
                // reached through the listener's maskListener owner, with the arguments 0, 1 and
                // 750.
                ResourceUtil.fadeAnimate(
                        ((CardMaskListener) closeListener).maskListener.owner.bottomView,
                        0, 1, 750);
            }
            return;
        }
        if (clickListener != null) {
            clickListener.onAction("addetailurl", AdClickArea.HOT_AREA);
        }
    }

    @Override
    public void updateTheme() {
        // Reads the global flag from NightModeUtil. Colours, night value first: card 0xff222222 or
        // white, name 0xff666666 or black, title 0xff444444 or 0xff333333.
        boolean isNightMode = NightModeUtil.isNightMode();
        if (iconView != null && !TextUtils.isEmpty(iconUrl)) {
            iconView.setImageURI(iconUrl);
        }
        if (rootLayout != null) {
            rootLayout.setCardBackgroundColor(isNightMode ? 0xff222222 : Color.WHITE);
        }
        if (nameText != null) {
            nameText.setTextColor(isNightMode ? 0xff666666 : Color.BLACK);
        }
        if (titleText != null) {
            titleText.setTextColor(isNightMode ? 0xff444444 : 0xff333333);
        }
        if (closeIcon != null) {
            closeIcon.setImageResource(isNightMode ? R.drawable.novel_ic_video_card_close_icon_night :
                    R.drawable.novel_ic_video_card_close_icon_day);
        }
    }

    /**
     * Empty marker type; the close handler reaches its target only by casting an instance to
     * CardMaskListener in onClick.
     */
    public interface CardCloseListener {

    }
}
