/*
 * Shows the remaining-time text and a close button over an incentive video ad. initViews binds the
 * three child views from the layout named by getLayoutId, and in night mode it recolours both
 * texts. setupViews wires the close click. That click stops the video, then sends monitor, close
 * and play-time reports through the controller of the listener, so the click does nothing beyond
 * tracking until setListener supplies a CloseClickHandler. setCloseBtnState shows or hides the
 * button and its divider together, and isCloseBtnVisible reads that state back.
 */
package com.baidu.searchbox.novel.ad.video.jv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import app.ad.constant.AdSource;
import app.ad.model.AdInfo;

import com.baidu.searchbox.novel.common.widget.BaseNovelCustomView;
import com.example.novelaarmerge.R;

import androidx.core.content.ContextCompat;

import app.ad.jili.endframe.CloseClickHandler;
import app.ad.jili.endframe.JiliAdController;
import app.runtime.NovelRuntime;
import app.stat.AdStatistics;
import tracker.aop.view.click.ClickTracker;

/**
 * 剩余时间
 */
public class NovelAdJiliRemainTimeView extends BaseNovelCustomView {

    /**
     * Every method that touches this view checks it for null first, so a layout without it leaves
     * the class inert rather than crashing.
     */
    public TextView closeBtn;
    public TextView remainTimeText;
    public View closeSplitLine;

    @Override
    public void initViews() {
        remainTimeText = findViewById(R.id.tv_ad_remain_time);
        closeBtn = findViewById(R.id.tv_ad_close);
        closeSplitLine = findViewById(R.id.tv_ad_close_split_line);
        // Only the two texts get the night-mode colour resource; the split line keeps the colour
        // it has in the layout.
        if (NovelRuntime.isNightMode()) {
            int color = ContextCompat.getColor(context, R.color.novel_color_ffffffff);
            remainTimeText.setTextColor(color);
            closeBtn.setTextColor(color);
        }
    }

    public NovelAdJiliRemainTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initAttributes(AttributeSet attrs) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.novel_view_ad_jv_remain_time;
    }

    @Override
    public boolean canClick() {
        return true;
    }

    @Override
    public void release() {
    }

    /**
     * 设置关闭按钮显示状态
     */
    public void setCloseBtnState(boolean clickable) {
        // Returns with no change if either view is missing, so the button and divider never end up
        // in different states.
        if (closeBtn == null || closeSplitLine == null) {
            return;
        }

        // GONE rather than INVISIBLE, so the hidden button and line take no space in the row.
        closeBtn.setVisibility(clickable ? View.VISIBLE : View.GONE);
        closeSplitLine.setVisibility(clickable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setupViews() {
        if (closeBtn != null) {
            closeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.trackClick(v);
                    // The listener is read when the click happens, so setListener may be called
                    // after setupViews and still take effect.
                    RemainTimeListener remainTimeListener = NovelAdJiliRemainTimeView.this.listener;
                    if (remainTimeListener != null) {
                        // The view keeps no controller of its own; it reaches the video view, ad
                        // info and player by treating the listener as a CloseClickHandler.
                        CloseClickHandler handler = (CloseClickHandler) remainTimeListener;
                        NovelAdJiliVideoView videoView = handler.controller.videoView;
                        if (videoView != null) {
                            videoView.stopPlay(false);
                        }
                        JiliAdController controller = handler.controller;
                        AdInfo adInfo = controller.adInfo;
                        if (adInfo != null) {
                            // This report uses the progress and duration stored on the controller,
                            // while the close and play-time reports below read the player's
                            // current position and duration.
                            AdStatistics.reportMonitor(adInfo.monitorUrls, controller.playProgress,
                                    adInfo.extInfo, controller.playDuration);
                        }
                        JiliAdController currentController = handler.controller;
                        // With no ad info on the controller, the close and play-time reports are
                        // skipped, but the video has already been stopped.
                        if (currentController.adInfo != null) {
                            AdStatistics.reportClose(currentController.reportPage, AdSource.NAVIDEO,
                                    String.valueOf(currentController.getPlayer().getPosition()),
                                    handler.controller.adInfo.logExtra);
                            AdStatistics.reportPlayTime(AdSource.NAVIDEO,
                                    String.valueOf(handler.controller.getPlayer().getPosition()),
                                    String.valueOf(handler.controller.getPlayer().getDuration()),
                                    handler.controller.adInfo.logExtra);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onReady() {

    }

    public void setRemainTimeTextDesc(String desc) {
        if (remainTimeText != null) {
            remainTimeText.setText(desc);
        }
    }

    /**
     * A missing button counts the same as a hidden one.
     */
    public boolean isCloseBtnVisible() {
        if (closeBtn == null) {
            return false;
        }
        return closeBtn.getVisibility() == View.VISIBLE;
    }

    public RemainTimeListener listener;

    public void setListener(RemainTimeListener listener) {
        this.listener = listener;
    }

    /**
     * Has no methods; the close click handler depends on the registered object being a
     * CloseClickHandler.
     */
    public interface RemainTimeListener {
    }
}
