/*
 * End-frame version of the ad download button: a card whose label, pie progress ring, icon and
 * background progress bar all follow the download state. setDownloadMode, which setupDownload also
 * uses, keeps a DownloadMode, attaches this view to it and routes clicks to the mode's
 * performClick and then to the click listener as a DownloadClickHandler. The mode reports through
 * onDownloadStateChanged, which forwards to stateChangeListener and then picks the label, ring and
 * icon for each state. applyDefaultColor, run from setupViews, and onReady both restyle the card
 * and refresh the stored mode.
 */
package com.baidu.searchbox.novel.ad.video.jv.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.download.view.DownloadStateView;

import com.baidu.searchbox.novel.ad.inner.widget.sub.PieProgressBar;
import com.baidu.searchbox.novel.common.ui.cardview.RelativeCardView;
import com.baidu.searchbox.novel.common.widget.BaseNovelCustomView;
import com.example.novelaarmerge.R;

import novel.common.ui.theme.resource.ResourceUtil;
import app.ad.jili.endframe.DownloadClickHandler;
import app.download.mode.DownloadMode;
import app.log.NovelLog;

import tracker.aop.view.click.ClickTracker;

public class NovelAdJiliVideoEndFrameDownloadBtnView extends BaseNovelCustomView implements DownloadStateView {

    /**
     * A pie ring that is shown only while a download is in progress; updateProgress hides it in
     * every other state.
     */
    public PieProgressBar progressRing;
    public TextView descText;
    public ImageView iconView;

    public RelativeCardView rootLayout;

    /**
     * Shadow bar behind the card content; it is made visible as soon as the views are bound, and
     * setDownloadShadowProgress sets its level.
     */
    public ProgressBar progressBar;

    public NovelAdJiliVideoDownloadBtnView.DownloadClickListener clickListener;

    public NovelAdJiliVideoDownloadBtnView.DownloadStateChangeListener stateChangeListener;
    /**
     * Stays null until setDownloadMode; onReady and applyDefaultColor refresh it only when it is
     * set.
     */
    public DownloadMode downloadMode;

    public NovelAdJiliVideoEndFrameDownloadBtnView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initViews() {
        rootLayout = findViewById(R.id.download_btn_root_layout);
        progressRing = findViewById(R.id.download_btn_progress_bar);
        iconView = findViewById(R.id.download_btn_icon);
        descText = findViewById(R.id.download_btn_desc);

        progressBar = findViewById(R.id.pb_progress_bar_day);
        // No null check here or in onReady, so the layout must contain this bar.
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.novel_view_ad_jili_end_frame_download_btn;
    }

    @Override
    public void onReady() {
        progressBar.setVisibility(View.VISIBLE);
        if (rootLayout != null) {
            // The same fixed colour int that applyDefaultColor gives the card and the bar's
            // background layer.
            rootLayout.setCardBackgroundColor(-32182);
        }
        if (downloadMode != null) {
            // The mode is refreshed after the card colour and before the text colour; with no mode
            // attached nothing is refreshed.
            downloadMode.refresh();
        }
        if (descText != null) {
            descText.setTextColor(Color.WHITE);
        }
    }

    @Override
    public void initAttributes(AttributeSet attrs) {

    }

    @Override
    public void setupViews() {
        applyDefaultColor();
    }

    @Override
    public boolean canClick() {
        return true;
    }

    @Override
    public void release() {

    }

    public void setStateChangeListener(NovelAdJiliVideoDownloadBtnView.DownloadStateChangeListener listener) {
        this.stateChangeListener = listener;
    }

    public void setListener(NovelAdJiliVideoDownloadBtnView.DownloadClickListener listener) {
        clickListener = listener;
    }

    public void setText(String text) {
        if (descText != null) {
            descText.setText(text);
        }
    }

    public void applyDefaultColor() {
        if (rootLayout != null) {
            rootLayout.setCardBackgroundColor(-32182);
        }
        if (descText != null) {
            descText.setTextColor(Color.WHITE);
        }
        if (downloadMode != null) {
            downloadMode.refresh();
        }
        // The bar's background layer is recoloured last; if that layer is not a GradientDrawable,
        // getGradientDrawable logs the failure and the step is skipped.
        GradientDrawable background = getGradientDrawable();
        if (background != null) {
            background.setColor(-32182);
        }
    }

    public GradientDrawable getGradientDrawable() {
        GradientDrawable drawable = null;
        try {
            LayerDrawable layerDrawable = (LayerDrawable) progressBar.getProgressDrawable();
            drawable = (GradientDrawable) layerDrawable.findDrawableByLayerId(android.R.id.background);
        } catch (Exception e) {
            NovelLog.e(e.toString());
        }

        return drawable;
    }

    /**
     * Hiding the ring still passes the progress to the shadow bar; a paused download at 60 hides
     * the ring but keeps the bar at 60, and 100 leaves the bar empty.
     */
    public void updateProgress(boolean show, int progress) {
        if (progressRing != null) {
            if (show) {
                progressRing.updateProgress(progress, 0, Color.WHITE);
                progressRing.setVisibility(View.VISIBLE);
            } else {
                progressRing.setVisibility(View.GONE);
            }
        }

        setDownloadShadowProgress(progress);
    }

    /**
     * An iconRes of 0 keeps the current image; when hiding, a non-zero resource is still set, so a
     * later show with 0 uses it.
     */
    public void updateIcon(boolean show, int iconRes) {
        if (iconView != null) {
            if (show) {
                if (iconRes != 0) {
                    iconView.setImageResource(iconRes);
                }
                iconView.setVisibility(View.VISIBLE);
            } else {
                iconView.setVisibility(View.GONE);
                if (iconRes != 0) {
                    iconView.setImageResource(iconRes);
                }
            }
        }
    }


    public void setDownloadShadowProgress(int progress) {
        // a finished download leaves the background bar empty
        if (progress == 100) {
            progress = 0;
        }

        if (progressBar != null) {
            progressBar.setProgress(progress);
        }
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void onDownloadStateChanged(DownloadState state, int progress) {
        // Null becomes STATE_NONE, so the listener and switch below never receive null.
        if (state == null) {
            state = DownloadStateView.DownloadState.STATE_NONE;
        }

        if (stateChangeListener != null) {
            stateChangeListener.onStateChanged(state, progress);
        }

        // cases are ordinals of DownloadState
        switch (state.ordinal()) {
            // Both branches make the same ring and icon update; a missing label view only skips
            // the text.
            case 0: {
                if (descText != null) {
                    descText.setText("立即下载");
                    updateProgress(false, 0);
                    updateIcon(true, R.drawable.novel_ic_ad_jili_end_frame_download_btn_start);
                } else {

                    updateProgress(false, 0);
                    updateIcon(true, R.drawable.novel_ic_ad_jili_end_frame_download_btn_start);
                }
                break;
            }
            case 1: {
                if (descText != null) {
                    // Progress 45 produces "已下载45%" ("45% downloaded"); the doubled percent sign
                    // prints a literal percent after the number.
                    descText.setText(String.format("已下载%d%%", progress));
                }
                updateProgress(true, progress);
                updateIcon(false, 0);
                break;
            }
            case 2: {
                if (descText != null) {
                    descText.setText("继续下载");
                }
                // The paused state hides the ring but keeps the shadow bar at the reached
                // progress, with the pause icon.
                updateProgress(false, progress);
                updateIcon(true, R.drawable.novel_ic_ad_jili_end_frame_download_btn_pause);
                break;
            }
            case 7: {
                if (descText != null) {
                    descText.setText("重新下载");
                    updateProgress(false, 0);
                    updateIcon(true, R.drawable.novel_ic_ad_jili_end_frame_download_btn_start);
                } else {
                    updateProgress(false, 0);
                    updateIcon(true, R.drawable.novel_ic_ad_jili_end_frame_download_btn_start);
                }
                break;
            }
            case 10: {
                if (descText != null) {
                    descText.setText(String.format("已下载%d%%", progress));
                }
                updateProgress(true, progress);
                updateIcon(false, 0);
                break;
            }
            case 4: {
                if (descText != null) {
                    descText.setText("立即安装");
                }
                // The 100 reaches setDownloadShadowProgress, which turns it into 0, so the
                // finished state shows an empty bar.
                updateProgress(false, 100);
                updateIcon(true, R.drawable.novel_ic_ad_jili_end_frame_download_btn_finish);
                break;
            }
            case 8:
            case 9: {
                if (descText != null) {
                    descText.setText("立即打开");
                }
                updateProgress(false, 100);
                updateIcon(true, R.drawable.novel_ic_ad_jili_end_frame_download_btn_open);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public boolean canResume() {
        return false;
    }

    public void setupDownload(String adName, String link) {
        // The link fills both link arguments and the other fields are empty; unlike the plain
        // button, the mode is kept in a field for later refreshes.
        DownloadMode downloadMode = ResourceUtil.createDownloadMode(link, "", link, "", adName, "", "");
        setDownloadMode(downloadMode);
        downloadMode.refresh();
    }

    public void setCallback(EndFrameClickListener callback) {
    }

    public void setDownloadMode(DownloadMode mode) {
        // A null mode clears the stored mode but leaves any earlier click listener in place.
        this.downloadMode = mode;
        if (mode != null) {
            mode.attach(this);
            setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.trackClick(v);
                    // The click uses the mode captured when the listener was set, not whatever the
                    // field holds at click time.
                    mode.performClick();
                    if (clickListener != null) {
                        ((DownloadClickHandler) clickListener).onDownloadClick();
                    }
                }
            });
        }

    }

    public interface EndFrameClickListener {
    }
}
