/*
 * Drives the overlay on a playing large ad video: play icon, mute toggle, remaining-time text, a
 * bottom bar and a card that later replaces it. Callers set the player, listener with ad info, and
 * ad model through chained setters. bindBottomView then fills the bottom bar, and setHandlerEvent
 * schedules two delayed steps on the calling thread's looper: after 3 seconds the bottom button
 * animation stops, and after 7.5 seconds the card is bound and the bottom bar fades out.
 * releaseHandlers cancels both. A tap on the mute icon toggles sound; any other tap opens a
 * landing URL chosen from the listener's fields and reports the click.
 */
package com.baidu.searchbox.novel.ad.video.vv.widget.large;

import android.animation.LayoutTransition;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.novel.core.ad.stat.type.AdPage;
import app.novel.core.ad.stat.type.ClickArea;

import com.baidu.searchbox.novel.ad.inner.widget.sub.NovelAdInnerDetailBtnView;
import com.baidu.searchbox.novel.ad.video.vv.widget.NovelAdVvBottomDownloadBtnView;
import com.baidu.searchbox.novel.ad.video.vv.widget.NovelAdVvRemainTimeView;
import com.baidu.searchbox.novel.ad.video.vv.widget.NovelAdVvVoiceView;
import com.baidu.searchbox.novel.common.widget.BaseNovelCustomView;
import com.baidu.searchbox.noveladapter.videoplayer.NovelBaseVideoPlayer;
import com.example.novelaarmerge.R;

import reader.lib.core.common.model.video.AdModel;
import app.log.NovelLog;
import reader.lib.core.reader.ad.video.lib.VideoAdClickState;
import reader.lib.core.reader.ad.video.lib.core.BaseVideoAdListener;
import reader.lib.core.reader.ad.video.lib.core.VideoAdInfo;
import reader.lib.core.reader.ad.video.lib.core.VideoAdListener;
import reader.sdk.core.feature.ad.video.vv.widget.large.CardMaskListener;
import reader.sdk.core.feature.ad.video.vv.widget.large.DownloadMaskListener4;
import reader.sdk.core.feature.ad.video.vv.widget.large.MaskLayerListener4;
import reader.lib.core.reader.common.ad.AdDownloadInfo;
import reader.lib.core.reader.core.reader.base.AdLandingConfig;
import novel.common.ui.theme.resource.ResourceUtil;

public class NovelAdVvMaskLayerViewLarge extends BaseNovelCustomView {
    public NovelBaseVideoPlayer videoPlayer;
    public ImageView playIcon;
    public NovelAdVvVoiceView voiceView;
    public NovelAdVvRemainTimeView remainTimeView;
    public NovelAdVvBottomViewLarge bottomView;
    public NovelAdVvCardViewLarge cardView;
    public VideoAdListener listener;
    public AdModel adModel;
    public VideoAdInfo adInfo;
    /**
     * Each handler and task pair is replaced by setHandlerEvent and cancelled by releaseHandlers.
     * A pending task keeps a reference to this view until it runs or is removed.
     */
    public Handler showCardHandler;
    public Runnable showCardTask;
    public Handler hideBottomHandler;
    public Runnable hideBottomTask;

    public NovelAdVvMaskLayerViewLarge(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.novel_view_ad_vv_mask_layer_large;
    }

    @Override
    public void findViews() {
        playIcon = (ImageView) findViewById(R.id.iv_play_icon);
        voiceView = (NovelAdVvVoiceView) findViewById(R.id.voice_view);
        remainTimeView = (NovelAdVvRemainTimeView) findViewById(R.id.video_remain_time_view);
        bottomView = (NovelAdVvBottomViewLarge) findViewById(R.id.mask_bottom_view);
        cardView = (NovelAdVvCardViewLarge) findViewById(R.id.mask_bottom_card);
        RelativeLayout maskBottomCardLayout = (RelativeLayout) findViewById(R.id.mask_bottom_card_layout);
        if (maskBottomCardLayout != null) {
            LayoutTransition transition = new LayoutTransition();
            // 750 ms matches the fade duration in the card task, so the card appearing and the
            // bottom bar fading run over the same span.
            transition.setDuration(750);
            maskBottomCardLayout.setLayoutTransition(transition);
        }
    }

    @Override
    public void initAttrs(AttributeSet attrs) {

    }

    @Override
    public void bindClickListeners() {
        // The whole overlay is clickable; the voice icon is the only child given its own routing.
        setOnClickListener(this);
        if (voiceView != null) {
            voiceView.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        if (v == voiceView) {
            // Mute is toggled first, so the icon refresh and the log read the new state. For
            // example, after muting, isMute is true and "closevoice" is logged.
            ResourceUtil.toggleMute(videoPlayer);
            refreshVoiceView();
            if (listener != null) {
                listener.reportLog(ResourceUtil.isMute(videoPlayer) ? "closevoice" : "openvoice");
            }
        } else if (listener instanceof BaseVideoAdListener) {
            // Without a player both values are 0, so the progress test below takes the ad URL
            // branch.
            int duration = (videoPlayer != null) ? videoPlayer.getDuration() : 0;
            int position = (videoPlayer != null) ? videoPlayer.getPosition() : 0;
            if (listener instanceof BaseVideoAdListener && ((BaseVideoAdListener) listener).clickRecord != null) {
                ((BaseVideoAdListener) listener).clickRecord.clicked = true;
            }
            // The click flag and the BUTTON area are set before any URL opens.
            VideoAdClickState.setClickFlag(false);
            VideoAdClickState.setClickArea(ClickArea.BUTTON);
            AdLandingConfig landingConfig = ((BaseVideoAdListener) listener).landingConfig;
            // When the landing config is enabled and there is no scheme URL, the detail URL opens
            // before half the video has played and the ad URL after.
            if (landingConfig != null && landingConfig.isEnabled()) {
                String adUrl = ((BaseVideoAdListener) listener).schemeUrl;
                if (TextUtils.isEmpty(adUrl)) {
                    // Takes the detail URL while less than half has played. For example, with
                    // duration 30000 and position 10000, 30000 > 20000 opens the detail URL. At
                    // position 20000, 30000 > 40000 is false, so the ad URL opens.
                    if (duration > (position * 2)) {
                        String adDetailUrl = ((BaseVideoAdListener) listener).detailUrl;
                        if (!TextUtils.isEmpty(adDetailUrl)) {
                            ResourceUtil.openUrl(adDetailUrl);
                        }
                        ((BaseVideoAdListener) listener).reportLog("addetailurl");
                    } else {
                        String url = ((BaseVideoAdListener) listener).adUrl;
                        if (!TextUtils.isEmpty(url)) {
                            ResourceUtil.openUrl(url);
                        } else {
                            // With no ad URL the method returns before logging and before
                            // reportClick, so nothing is reported.
                            return;
                        }
                        ((BaseVideoAdListener) listener).reportLog("adurl");
                    }
                } else {
                    // A scheme URL, when present, opens regardless of playback progress and is
                    // logged as "addetailurl".
                    ResourceUtil.openUrl(adUrl);
                    ((BaseVideoAdListener) listener).reportLog("addetailurl");
                }
            } else {
                // With the landing config off or absent, progress is ignored and only the scheme
                // URL and ad URL are considered.
                String adUrl = ((BaseVideoAdListener) listener).schemeUrl;
                if (TextUtils.isEmpty(adUrl)) {
                    String url = ((BaseVideoAdListener) listener).adUrl;
                    if (!TextUtils.isEmpty(url)) {
                        ResourceUtil.openUrl(url);
                    } else {
                        return;
                    }
                    ((BaseVideoAdListener) listener).reportLog("adurl");
                } else {
                    ResourceUtil.openUrl(adUrl);
                    ((BaseVideoAdListener) listener).reportLog("addetailurl");
                }
            }
            ((BaseVideoAdListener) listener).reportClick(AdPage.NOVELDETAIL, ClickArea.VIDEO);
        }
    }

    @Override
    public void applyTheme() {
        boolean isNight = isNightMode();
        if (playIcon != null) {
            playIcon.setImageResource(isNight ? R.drawable.novel_ic_video_play_icon_night : R.drawable.novel_ic_video_play_icon_day);
        }
    }

    @Override
    public boolean isNightSupported() {
        return true;
    }

    @Override
    public void onReleaseView() {

    }

    public NovelAdVvMaskLayerViewLarge bindBottomView(AdDownloadInfo downloadData) {
        // Reads adModel, listener and adInfo at call time, so setAdModel and setListeners must run
        // first. Without a model or bottom view nothing is bound.
        if (adModel != null && bottomView != null) {
            String title = adModel.getTitle();
            String logoUrl = adModel.getLogoUrl();
            String iconUrl = null;
            if (adModel.material != null) {
                // The icon URL stays null when the model has no material.
                iconUrl = adModel.material.iconUrl;
            }
            bottomView.bindData(false, title, logoUrl, iconUrl, downloadData, listener, adInfo, new NovelAdInnerDetailBtnView.OnDetailClickListener() {
            }, new NovelAdVvBottomDownloadBtnView.OnDownloadClickListener() {
            });
        }
        return this;
    }

    public NovelAdVvMaskLayerViewLarge setVideoPlayer(NovelBaseVideoPlayer player) {
        videoPlayer = player;
        if (voiceView != null) {
            // The voice view gets the same player so its icon can reflect that player's mute
            // state.
            voiceView.setVideoPlayer(player);
        }
        return this;
    }

    public void setControlsVisible(boolean visible) {
        if (voiceView != null) {
            // GONE removes both controls from the layout rather than just hiding them.
            voiceView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        if (remainTimeView != null) {
            remainTimeView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setPlayIconVisible(boolean visible) {
        if (playIcon != null) {
            playIcon.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    public void updateRemainTime(boolean isVideoPlaying, String remainTime) {
        if (remainTimeView != null) {
            remainTimeView.setRemainTime(isVideoPlaying, remainTime);
        }
        // The voice icon shows only while the video plays and the remaining-time text is
        // non-empty.
        voiceView.setVisibility(isVideoPlaying && !TextUtils.isEmpty(remainTime) ? View.VISIBLE : View.GONE);
    }

    public NovelAdVvMaskLayerViewLarge setListeners(VideoAdListener mLis, VideoAdInfo mInfo) {
        // Both are kept for bindBottomView, the click handling and the card bound later in
        // setHandlerEvent.
        listener = mLis;
        adInfo = mInfo;
        return this;
    }

    public NovelAdVvMaskLayerViewLarge setAdModel(AdModel model) {
        adModel = model;
        return this;
    }

    public void setHandlerEvent(final AdDownloadInfo downloadData) {
        try {
            // Any pending task from an earlier call is removed first, so repeated calls don't
            // stack timers.
            if (hideBottomHandler != null && hideBottomTask != null) {
                hideBottomHandler.removeCallbacks(hideBottomTask);
            }
            hideBottomTask = new Runnable() {
                @Override
                public void run() {
                    if (bottomView != null) {
                        bottomView.stopBtnAnimation();
                    }
                }
            };
            // Each call creates a new Handler bound to the calling thread's looper. On a thread
            // without a looper the constructor throws, and the catch below logs the error.
            hideBottomHandler = new Handler();
            hideBottomHandler.postDelayed(hideBottomTask, 3000);

            if (showCardHandler != null && showCardTask != null) {
                showCardHandler.removeCallbacks(showCardTask);
            }
            // Shows the card and fades out the bottom view
            showCardTask = new Runnable() {
                @Override
                public void run() {
                    // adModel is read when the task runs, 7.5 seconds later, so a model set after
                    // scheduling is still used.
                    if (adModel != null && cardView != null) {
                        String title = adModel.getTitle();
                        String logoUrl = adModel.getLogoUrl();
                        String iconUrl = null;
                        if (adModel.material != null) {
                            iconUrl = adModel.material.iconUrl;
                        }
                        // One owner object wrapping this view is shared by the three card
                        // listeners.
                        NovelAdVvMaskLayerViewLarge$4 owner = new NovelAdVvMaskLayerViewLarge$4(NovelAdVvMaskLayerViewLarge.this);
                        cardView.bindData(title, logoUrl, iconUrl, downloadData, adInfo, new MaskLayerListener4(owner), new DownloadMaskListener4(owner),new CardMaskListener(owner));
                        // The bottom bar's alpha fades from 1 to 0 over 750 ms.
                        ResourceUtil.fadeView(bottomView, 1, 0, 750);
                    }
                }
            };
            showCardHandler = new Handler();
            showCardHandler.postDelayed(showCardTask, 7500);
        } catch (Exception e) {
            NovelLog.error(e.toString());
        }
    }

    public void hideBottomView() {
        // Despite the method name, this only starts the bottom view's button animation; visibility
        // is not changed here.
        if (bottomView != null) {
            bottomView.startBtnAnimation();
        }
    }

    public void hideCard() {
        if (cardView != null) {
            // GONE removes the card from the layout, and the card layout's transition animates the
            // change.
            cardView.setVisibility(View.GONE);
        }
    }

    public void refreshVoiceView() {
        if (voiceView != null) {
            voiceView.updateVoiceIcon();
        }
    }

    public void releaseHandlers() {
        // Cancels both pending tasks so nothing touches the overlay after release. The handlers
        // are nulled, but the task fields remain, and a later setHandlerEvent call reschedules
        // both.
        if (hideBottomHandler != null && hideBottomTask != null) {
            hideBottomHandler.removeCallbacks(hideBottomTask);
        }
        if (showCardHandler != null && showCardTask != null) {
            showCardHandler.removeCallbacks(showCardTask);
        }
        hideBottomHandler = null;
        showCardHandler = null;
    }
}
