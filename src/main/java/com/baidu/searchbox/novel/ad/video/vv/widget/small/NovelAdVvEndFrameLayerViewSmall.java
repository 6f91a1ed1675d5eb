/*
 * Small end-frame layer for video ads that adds a fallback button to the large layer and toggles
 * which buttons show from the frame data's enabled flag. setListener stores the frame data and
 * applies visibility at once, and findViews reapplies it after the views are found, so either call
 * order ends with the same buttons shown. setDownloadData binds the fallback button, whose click
 * handlers read the stored frame data only at click time.
 */
package com.baidu.searchbox.novel.ad.video.vv.widget.small;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import ad.core.stat.log.event.type.AdArea;
import app.novel.core.ad.stat.type.AdPage;

import com.baidu.searchbox.novel.ad.video.vv.widget.large.NovelAdVvEndFrameLayerViewLarge;
import com.baidu.searchbox.novel.common.widget.NovelDownloadBtnDefaultView;
import com.example.novelaarmerge.R;

import tracker.aop.view.click.ClickTracker;

import novel.sdk.core.base.ad.video.frame.model.VvAdFrameData;
import novel.sdk.core.base.download.model.DownloadData;

public class NovelAdVvEndFrameLayerViewSmall extends NovelAdVvEndFrameLayerViewLarge {

    /**
     * Fallback button found by id in findViews; null until then or if the layout lacks it.
     */
    public NovelDownloadBtnDefaultView downloadButton;
    public VvAdFrameData mVvAdFrameData;
    /**
     * Same view as downloadButton, used only to flip visibility opposite to the download and
     * next-page buttons.
     */
    public View illegalBtnLayout;

    public NovelAdVvEndFrameLayerViewSmall(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.novel_view_ad_vv_end_frame_layer_small;
    }

    @Override
    public void findViews() {
        super.findViews();
        // Looked up after super.findViews() so the parent's views exist first; this stays null if
        // the layout has no such id.
        downloadButton = (NovelDownloadBtnDefaultView) findViewById(R.id.novel_btn_4_illegal);
        illegalBtnLayout = downloadButton;
        // Non-null only if setListener ran earlier; enabled shows the download and next-page
        // buttons, disabled shows only the fallback button.
        if (this.mVvAdFrameData != null) {
            boolean isEnable = this.mVvAdFrameData.enabled;
            if (this.downloadBtnView != null) {
                this.downloadBtnView.setVisibility(isEnable ? VISIBLE : GONE);
            }
            if (this.nextPageBtnView != null) {
                this.nextPageBtnView.setVisibility(isEnable ? VISIBLE : GONE);
            }
            if (this.illegalBtnLayout != null) {
                this.illegalBtnLayout.setVisibility(isEnable ? GONE : VISIBLE);
            }
        }
    }


    public NovelAdVvEndFrameLayerViewLarge setListener(final VvAdFrameData vvAdFrameData) {
        if (vvAdFrameData != null) {
            boolean isEnable = vvAdFrameData.enabled;
            if (this.downloadBtnView != null) {
                this.downloadBtnView.setVisibility(isEnable ? VISIBLE : GONE);
            }
            if (this.nextPageBtnView != null) {
                this.nextPageBtnView.setVisibility(isEnable ? VISIBLE : GONE);
            }
            if (this.illegalBtnLayout != null) {
                this.illegalBtnLayout.setVisibility(isEnable ? GONE : VISIBLE);
            }
        }
        // Stored even when null, which clears the data the click handlers use; null input leaves
        // visibility unchanged.
        this.mVvAdFrameData = vvAdFrameData;
        return this;
    }


    public NovelAdVvEndFrameLayerViewLarge setDownloadData(DownloadData data) {
        bindDownloadButton(data);
        return this;
    }

    /**
     * With data, the button is bound active, its state refreshed, and its click opens the ad
     * detail and reports a tail-button click; without data, it is bound inactive and a plain click
     * listener tracks the click and delegates to the frame data.
     */
    private NovelAdVvEndFrameLayerViewSmall bindDownloadButton(DownloadData data) {
        // Parent binding runs first so its own download view is set up before the fallback button
        // is handled.
        super.setDownloadData(data);
        if (data != null) {
            if (downloadButton != null) {
                downloadButton.bind(true, false, data);
                data.refreshState();
                downloadButton.setListener(new NovelDownloadBtnDefaultView.OnButtonClickListener() {
                    @Override
                    public void onButtonClick() {
                        if (mVvAdFrameData != null) {
                            mVvAdFrameData.openDetail("addetailurl");
                            mVvAdFrameData.reportClick(AdPage.FEEDPAGE_TAIL, AdArea.TAIL_BUTTON);
                        }
                    }
                });
            }
        } else {
            if (downloadButton != null) {
                downloadButton.bind(false, false, null);
                downloadButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClickTracker.trackClick(v);
                        if (mVvAdFrameData != null) {
                            mVvAdFrameData.handleClick();
                        }
                    }
                });
            }
        }

        return this;
    }

    /**
     * Overridden to read no XML attributes.
     */
    @Override
    public void initAttributes(AttributeSet attrs) {

    }

    /**
     * Always reports that this layer may be shown.
     */
    public boolean shouldShow() {
        return true;
    }
}
