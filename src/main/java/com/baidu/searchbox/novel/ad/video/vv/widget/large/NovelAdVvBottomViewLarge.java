/*
 * Shows the advertiser block under a VV video: an icon, a name, a title and one action button,
 * chosen by whether a download mode is supplied. bindData fills the children, wires that button's
 * listener and callback, stores the click listener, applies the theme and shows the view.
 * updateTheme later repeats the icon loading and sets the text colours. Taps on the view itself
 * and on the icon, name and title reach onClick, which reports them to the stored
 * DetailClickListener with a click area. startBtnAnimation and stopBtnAnimation drive whichever
 * button is visible.
 */
package com.baidu.searchbox.novel.ad.video.vv.widget.large;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import adsdk.common.stats.event.click.type.AdClickArea;

import com.baidu.searchbox.novel.ad.inner.widget.sub.NovelAdInnerDetailBtnView;
import com.baidu.searchbox.novel.ad.video.vv.widget.NovelAdVvBottomDetailBtnView;
import com.baidu.searchbox.novel.ad.video.vv.widget.NovelAdVvBottomDownloadBtnView;
import com.baidu.searchbox.novel.common.widget.BaseNovelCustomView;
import com.baidu.searchbox.novel.common.widget.NovelNoPaddingTextView;
import com.baidu.searchbox.noveladapter.fresco.NovelContainerImageView;
import com.example.novelaarmerge.R;

import novelkit.core.base.ad.video.vv.large.listener.DetailClickListener;
import novelkit.core.base.ad.video.vv.large.listener.DownloadClickHandler;
import reader.sdk.core.feature.ad.video.vv.widget.large.BottomDownloadBtnListener;
import reader.sdk.core.feature.ad.video.vv.widget.large.BottomDownloadClickListener;
import app.download.mode.DownloadMode;
import novelkit.core.base.theme.night.NightModeUtil;
import novelkit.core.base.image.loader.ImageLoader;

/**
 * Description: View of VV bottom view
 */
public class NovelAdVvBottomViewLarge extends BaseNovelCustomView {
    /**
     * Chooses the icon path: true loads iconUrl into useBitmapIcon through ImageLoader, false into
     * iconView. bindData sets it and updateTheme reads it again.
     */
    public boolean useBitmap;
    public ImageView useBitmapIcon;
    public NovelContainerImageView iconView;
    public TextView nameText;
    public NovelNoPaddingTextView titleText;
    public NovelAdVvBottomDetailBtnView detailBtnView;
    public NovelAdVvBottomDownloadBtnView downloadBtnView;

    /**
     * Kept so updateTheme can reload the icon after a theme change.
     */
    public String iconUrl;
    /**
     * Receives the clicks that reach onClick; it is null until bindData, so earlier clicks are
     * dropped.
     */
    public DetailClickListener clickListener;

    public NovelAdVvBottomViewLarge(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void parseAttributes(AttributeSet attrs) {

    }

    public void bindData(boolean showUseBitmap, String iconImageUrl, String userName, String title,
            DownloadMode mode, DownloadClickHandler downloadClickHandler,
            DetailClickListener detailClickListener,
            NovelAdInnerDetailBtnView.DetailBtnCallback detailBtnCallback,
            NovelAdVvBottomDownloadBtnView.DownloadBtnCallback downloadBtnCallback) {
        this.useBitmap = showUseBitmap;
        iconUrl = iconImageUrl;
        // Only the chosen icon view is made visible here, and the other keeps its layout
        // visibility. The bitmap path loads even a null or empty URL, while the container path
        // skips those and stays as laid out.
        if (this.useBitmap) {
            if (useBitmapIcon != null) {
                ImageLoader.load(useBitmapIcon, iconUrl);
                useBitmapIcon.setVisibility(View.VISIBLE);
            }
        } else {
            if (iconView != null && !TextUtils.isEmpty(iconUrl)) {
                iconView.setImageURI(iconUrl);
                iconView.setVisibility(View.VISIBLE);
            }
        }
        if (nameText != null) {
            nameText.setText(userName);
        }
        if (titleText != null) {
            titleText.setTextNoPadding(title);
        }
        // A non-null mode selects the download button, otherwise the detail button; only the
        // selected button is made visible here.
        if (mode != null) {
            if (downloadBtnView != null) {
                downloadBtnView.setDownloadMode(mode);
                mode.prepare();
                downloadBtnView.setListener(new BottomDownloadBtnListener(this, downloadClickHandler));
                downloadBtnView.setCallback(downloadBtnCallback);
                downloadBtnView.setVisibility(View.VISIBLE);
            }
        } else {
            if (detailBtnView != null) {
                // The detail button gets its own click listener built around downloadClickHandler,
                // so its taps are handled there rather than in this view's onClick.
                detailBtnView.setOnClickListener(
                        new BottomDownloadClickListener(this, downloadClickHandler));
                detailBtnView.setCallback(detailBtnCallback);
                detailBtnView.setVisibility(View.VISIBLE);
            }
        }
        // Assigned before the view is made visible, so clicks after bindData reach the new
        // listener.
        clickListener = detailClickListener;
        // Reloads the icon that was just set above and applies the text colours for the current
        // mode.
        updateTheme();
        setVisibility(View.VISIBLE);
    }

    @Override
    public void initView() {
        useBitmapIcon = (ImageView) findViewById(R.id.iv_icon_bitmap);
        iconView = (NovelContainerImageView) findViewById(R.id.sdv_icon);
        nameText = (TextView) findViewById(R.id.tv_name);
        titleText = (NovelNoPaddingTextView) findViewById(R.id.tv_title);
        detailBtnView = (NovelAdVvBottomDetailBtnView) findViewById(R.id.bottom_detail_btn_view);
        downloadBtnView = (NovelAdVvBottomDownloadBtnView) findViewById(R.id.bottom_download_btn_view);
    }

    @Override
    public void bindListeners() {
        // iconView, nameText and titleText must exist in the layout, because they are dereferenced
        // here without null checks.
        setOnClickListener(this);
        iconView.setOnClickListener(this);
        nameText.setOnClickListener(this);
        titleText.setOnClickListener(this);
    }

    @Override
    public void onAttach() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.novel_view_ad_vv_bottom_large;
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
        // Identity checks map the source to a click area, and each branch returns after reporting.
        // Any other source, such as the view itself, falls through to HOT_AREA. For example, a tap
        // on the title sends ("addetailurl", TITLE).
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
        if (clickListener != null) {
            clickListener.onAction("addetailurl", AdClickArea.HOT_AREA);
        }
    }

    @Override
    public void updateTheme() {
        // Reads the flag from NightModeUtil, not from the inherited isNightMode(). The icon block
        // repeats bindData's loading with the stored useBitmap and iconUrl, so a theme change
        // reloads the image.
        boolean isNightMode = NightModeUtil.isNightMode();
        if (this.useBitmap) {
            if (useBitmapIcon != null) {
                ImageLoader.load(useBitmapIcon, iconUrl);
                useBitmapIcon.setVisibility(View.VISIBLE);
            }
        } else {
            if (iconView != null && !TextUtils.isEmpty(iconUrl)) {
                iconView.setImageURI(iconUrl);
                iconView.setVisibility(View.VISIBLE);
            }
        }
        if (nameText != null) {
            // Night gives a grey name and a half-alpha white title; day makes both opaque white.
            nameText.setTextColor(isNightMode ? 0xff999999 : 0xffffffff);
        }
        if (titleText != null) {
            titleText.setTextColor(isNightMode ? 0x7fffffff : 0xffffffff);
        }
    }

    public void startBtnAnimation() {
        // Restores full opacity on every start, whatever alpha the view had before.
        setAlpha(1.0f);
        // Only buttons that are VISIBLE animate, which after bindData is just the one chosen by
        // the download mode.
        if (detailBtnView != null && detailBtnView.getVisibility() == View.VISIBLE) {
            detailBtnView.startBtnAnimation();
        }
        if (downloadBtnView != null && downloadBtnView.getVisibility() == View.VISIBLE) {
            downloadBtnView.startBtnAnimation();
        }
    }

    public void stopBtnAnimation() {
        // Uses the same filter as startBtnAnimation: only visible buttons are told to stop.
        if (detailBtnView != null && detailBtnView.getVisibility() == View.VISIBLE) {
            detailBtnView.stopBtnAnimation();
        }
        if (downloadBtnView != null && downloadBtnView.getVisibility() == View.VISIBLE) {
            downloadBtnView.stopBtnAnimation();
        }
    }
}
