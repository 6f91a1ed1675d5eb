/*
 * Renders a download button for an incentive video ad whose label and background progress bar
 * follow the download state. setupDownload, or updateDownloadMode with click enabled, attaches a
 * DownloadMode to this view, and the mode reports back through onDownloadStateChanged. That method
 * first forwards the state to stateChangeListener and then maps it to a label and a bar level. A
 * click calls the mode's performClick and then notifies the click listener as a
 * DownloadClickHandler. setupViews recolours the background layer of the progress bar.
 */
package com.baidu.searchbox.novel.ad.video.jv.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.download.view.DownloadStateView;

import com.baidu.searchbox.novel.common.widget.BaseNovelCustomView;
import com.example.novelaarmerge.R;

import novel.common.ui.theme.resource.ResourceUtil;
import app.ad.jili.endframe.DownloadClickHandler;
import app.download.mode.DownloadMode;
import app.log.NovelLog;

import tracker.aop.view.click.ClickTracker;

public class NovelAdJiliVideoDownloadBtnView extends BaseNovelCustomView implements DownloadStateView {

    /**
     * Sits behind the label as a shadow bar; setDownloadProgress sets its level and
     * applyGradientColor colours its background layer.
     */
    public ProgressBar progressBar;
    public TextView descText;
    public ImageView descIcon;

    public DownloadClickListener clickListener;

    public DownloadStateChangeListener stateChangeListener;

    public NovelAdJiliVideoDownloadBtnView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initViews() {
        progressBar = findViewById(R.id.pb_progress_bar_day);
        descText = findViewById(R.id.tv_desc);
        descIcon = findViewById(R.id.iv_desc_icon);
    }

    @Override
    public int getLayoutId() {
        return R.layout.novel_view_jili_video_download_btn;
    }

    @Override
    public void onReady() {
        // The bar is used here with no null check, so the layout must contain it.
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void initAttributes(AttributeSet attrs) {

    }

    @Override
    public void setupViews() {
        applyGradientColor();
    }

    @Override
    public boolean canClick() {
        return true;
    }

    @Override
    public void release() {

    }

    public void setStateChangeListener(DownloadStateChangeListener listener) {
        this.stateChangeListener = listener;
    }

    public void setListener(DownloadClickListener listener) {
        clickListener = listener;
    }

    public void setText(String text) {
        if (descText != null) {
            descText.setText(text);
        }
    }

    public void setDesc(String desc) {
        if (descText != null) {
            descText.setText(desc);
        }
    }

    public void applyGradientColor() {
        GradientDrawable background = getGradientDrawable();
        if (background != null) {
            // A fixed ARGB int; it is applied only when the bar's background layer really is a
            // GradientDrawable.
            background.setColor(-32182);
        }
    }

    public GradientDrawable getGradientDrawable() {
        GradientDrawable drawable = null;
        try {
            // Any failure here, such as a missing bar, a non-layer drawable or a background layer
            // of another type, is logged and yields null, which is why callers check the result.
            LayerDrawable layerDrawable = (LayerDrawable) progressBar.getProgressDrawable();
            drawable = (GradientDrawable) layerDrawable.findDrawableByLayerId(android.R.id.background);
        } catch (Exception e) {
            NovelLog.e(e.toString());
        }

        return drawable;
    }

    public void setDownloadProgress(int progress) {
        // a finished download leaves the background bar empty
        if (progress == 100) {
            progress = 0;
        }

        if (progressBar != null) {
            progressBar.setProgress(progress);
        }
    }

    @Override
    public void onDownloadStateChanged(DownloadState state, int progress) {
        // Null is replaced by STATE_NONE, so neither the listener nor the switch ever sees null.
        if (state == null) {
            state = DownloadStateView.DownloadState.STATE_NONE;
        }

        // The listener gets the raw state and progress before this view changes its own label.
        if (stateChangeListener != null) {
            stateChangeListener.onStateChanged(state, progress);
        }

        // cases are ordinals of DownloadState
        switch (state.ordinal()) {
            case 0: {
                // The fixed labels read "download now", "continue download", "re-download",
                // "install now" and "open now" for the matching states.
                descText.setText("立即下载");
                setDownloadProgress(0);
                break;
            }
            case 1: {
                // Progress 45 gives the label "45%" and sets the bar to 45.
                descText.setText(progress + "%");
                setDownloadProgress(progress);
                break;
            }
            case 2: {
                descText.setText("继续下载");
                setDownloadProgress(progress);
                break;
            }
            case 7: {
                descText.setText("重新下载");
                setDownloadProgress(0);
                break;
            }
            case 10: {
                descText.setText(progress + "%");
                setDownloadProgress(progress);
                break;
            }
            case 4: {
                descText.setText("立即安装");
                setDownloadProgress(100);
                break;
            }
            case 8:
            case 9: {
                descText.setText("立即打开");
                setDownloadProgress(100);
                break;
            }
            default:
                break;
        }
    }

    public void setupDownload(String adName, String link) {
        // The link fills both link arguments and the other fields are empty; refresh runs only
        // after updateDownloadMode has attached this view to the mode.
        DownloadMode downloadMode = ResourceUtil.createDownloadMode(link, "", link, "", adName, "", "");
        updateDownloadMode(true, false, downloadMode);
        downloadMode.refresh();
    }

    /**
     * With showIcon set, enableClick chooses the start icon and otherwise the link icon; with
     * showIcon false the icon is hidden either way. Disabling clicks sets the label to "view
     * details" and attaches nothing.
     */
    public void updateDownloadMode(boolean enableClick, boolean showIcon, DownloadMode downloadMode) {
        if (showIcon) {
            if (enableClick) {
                if (descIcon != null) {
                    descIcon.setImageResource(R.drawable.novel_ic_ad_jili_end_frame_download_btn_start);
                }
            } else {
                if (descIcon != null) {
                    descIcon.setImageResource(R.drawable.novel_ic_ad_jili_end_frame_download_btn_link);
                }
            }
        }

        if (!enableClick) {
            setDesc("查看详情");
        }

        if (descIcon != null) {
            descIcon.setVisibility(showIcon ? View.VISIBLE : View.GONE);
        }

        // Only this branch attaches the mode and sets a click listener; a null mode or disabled
        // click leaves any earlier click listener in place.
        if (enableClick && downloadMode != null) {
            downloadMode.attach(this);
            setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.trackClick(v);
                    // The download action runs before the click listener hears of it; a non-null
                    // listener is treated as a DownloadClickHandler.
                    downloadMode.performClick();
                    if (clickListener != null) {
                        ((DownloadClickHandler) clickListener).onDownloadClick();
                    }
                }
            });
        }
    }

    public interface DownloadClickListener {
    }

    /**
     * Receives every state change, with null already mapped to STATE_NONE, before the button
     * updates itself.
     */
    public interface DownloadStateChangeListener {
        void onStateChanged(DownloadStateView.DownloadState state, int progress);
    }
}
