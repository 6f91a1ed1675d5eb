/*
 * Builds the end frame shown over an ad video: an icon, name, optional description and count text,
 * a star rating row, a download button, and replay and next-page buttons. A caller fills it
 * through chained setters that each return this view, and supplies an EndFrameListener and the
 * video player. Taps on the icon, name, next-page button and the view itself go to the listener.
 * Replay restarts the player directly and, when the listener is a BaseVideoAdListener, also logs
 * and reports the tap. applyTheme recolors the backdrop and text for night mode and reapplies the
 * stored image URL.
 */
package com.baidu.searchbox.novel.ad.video.vv.widget.large;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import app.novel.core.ad.stat.type.AdPage;
import app.novel.core.ad.stat.type.ClickArea;
import app.order.model.GestureManager;
import app.novel.core.video.stat.event.StatEvent;

import com.baidu.searchbox.discovery.novel.video.view.NovelRatingStarView;
import com.baidu.searchbox.novel.ad.video.vv.widget.NovelAdVvNextPageBtnView;
import com.baidu.searchbox.novel.ad.video.vv.widget.NovelAdVvReplayBtnView;
import com.baidu.searchbox.novel.common.widget.BaseNovelCustomView;
import com.baidu.searchbox.novel.common.widget.NovelDownloadBtnDefaultView;
import com.baidu.searchbox.novel.common.widget.NovelNoPaddingTextView;
import com.baidu.searchbox.noveladapter.fresco.NovelContainerImageView;
import com.baidu.searchbox.noveladapter.videoplayer.NovelBaseVideoPlayer;
import com.example.novelaarmerge.R;

import core.common.base.utils.AppUtils;
import reader.lib.core.reader.ad.video.lib.core.BaseVideoAdListener;
import reader.lib.core.reader.ad.video.lib.core.EndFrameListener;
import reader.lib.core.reader.common.ad.AdDownloadInfo;
import reader.lib.core.stat.AdStatUtil;
import novel.common.ui.theme.resource.ResourceUtil;
import tracker.aop.view.click.ClickTracker;

public class NovelAdVvEndFrameLayerViewLarge extends BaseNovelCustomView {
    public NovelContainerImageView iconView;
    public NovelNoPaddingTextView nameView;
    public LinearLayout gradeLayout;
    public NovelRatingStarView ratingStarView;
    public NovelNoPaddingTextView gradeTextView;
    public NovelNoPaddingTextView numDescView;
    public NovelNoPaddingTextView descView;
    public NovelDownloadBtnDefaultView downloadBtnView;
    /**
     * Used only by the replay button; while null, replay still logs and reports but nothing
     * restarts.
     */
    public NovelBaseVideoPlayer videoPlayer;
    /**
     * May be null; every click path checks it before calling.
     */
    public EndFrameListener listener;
    public NovelAdVvNextPageBtnView nextPageBtnView;
    public NovelAdVvReplayBtnView replayBtnView;
    public View rootLayout;
    /**
     * Kept so applyTheme can load the icon again after a theme change.
     */
    public String imageUrl;

    public NovelAdVvEndFrameLayerViewLarge(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.novel_view_ad_vv_end_frame_layer_large;
    }

    @Override
    public void findViews() {
        // Any id missing from the layout leaves its field null, so every later use of these views
        // checks for null first.
        rootLayout = findViewById(R.id.end_frame_root_layout);

        iconView = (NovelContainerImageView) findViewById(R.id.sdv_icon);
        nameView = (NovelNoPaddingTextView) findViewById(R.id.tv_name);
        downloadBtnView = (NovelDownloadBtnDefaultView) findViewById(R.id.novel_btn);
        nextPageBtnView = (NovelAdVvNextPageBtnView) findViewById(R.id.novel_next_page_btn);
        replayBtnView = (NovelAdVvReplayBtnView) findViewById(R.id.novel_replay_btn);

        descView = (NovelNoPaddingTextView) findViewById(R.id.tv_desc);
        gradeLayout = (LinearLayout) findViewById(R.id.ll_grade);
        gradeTextView = (NovelNoPaddingTextView) findViewById(R.id.tv_grade_text);
        ratingStarView = (NovelRatingStarView) findViewById(R.id.nrs_grade_star);
        numDescView = (NovelNoPaddingTextView) findViewById(R.id.tv_num_des);
    }

    @Override
    public void initAttrs(AttributeSet attrs) {

    }

    @Override
    public void bindClickListeners() {
        // The view itself is registered, so a tap that no child consumes reaches the final else
        // branch of onClick. The download button is not registered here; setDownloadData gives it
        // its own listener.
        setOnClickListener(this);
        if (iconView != null) {
            iconView.setOnClickListener(this);
        }
        if (nameView != null) {
            nameView.setOnClickListener(this);
        }
        if (nextPageBtnView != null) {
            nextPageBtnView.setOnClickListener(this);
        }
        if (replayBtnView != null) {
            replayBtnView.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        // Views are matched by reference, so only the exact child instances found in findViews
        // take the named branches.
        if (view == iconView) {
            if (listener != null) {
                listener.onIconClick();
            }
        } else if (view == nameView) {
            if (listener != null) {
                listener.onNameClick();
            }
        } else if (view == nextPageBtnView) {
            if (listener != null) {
                listener.onNextPageClick();
            }
        } else if (view == replayBtnView) {
            // The player restarts even when no listener is set; only the logging below depends on
            // the listener.
            if (videoPlayer != null) {
                videoPlayer.replay();
            }
            // Only a BaseVideoAdListener carries reportLog and extraParam, so a plain
            // EndFrameListener gets no replay statistics.
            if (listener instanceof BaseVideoAdListener) {
                BaseVideoAdListener videoListener = (BaseVideoAdListener) listener;
                videoListener.reportLog("replay");

                AdPage feedpage = AdPage.FEEDPAGE_TAIL;
                ClickArea buttonClick = ClickArea.TAIL_REPLAY_BUTTON;
                // When the orientation field is 2, "0" is passed as the sound argument; any other
                // value passes "1".
                String sound = GestureManager.getInstance(AppUtils.getAppContext()).orientation == 2 ? "0" : "1";
                AdStatUtil.report(StatEvent.Action.CLICK, feedpage, buttonClick
                        , videoListener.extraParam, sound, null, null,  "0");
            }
        } else {
            if (listener != null) {
                // Reached for a tap on the view itself or on any other view registered with this
                // listener.
                listener.onRootClick();
            }
        }
    }

    @Override
    public void applyTheme() {
        boolean isNight = isNightMode();
        // Translucent black backdrop, more opaque in night mode
        if (rootLayout != null) {
            rootLayout.setBackgroundColor((isNight) ? 0xCC000000 : 0x99000000);
        }

        if (iconView != null && !TextUtils.isEmpty(imageUrl)) {
            // Reapplied here because the icon may have been set before the view was themed.
            iconView.setImageURI(imageUrl);
        }
        if (nameView != null) {
            // Night mode uses half-transparent white text; day mode uses opaque white. The same
            // pair is used for all four text views.
            nameView.setTextColor((isNight) ? 0x7FFFFFFF : 0xFFFFFFFF);
        }
        if (descView != null) {
            descView.setTextColor((isNight) ? 0x7FFFFFFF : 0xFFFFFFFF);
        }
        if (gradeTextView != null) {
            gradeTextView.setTextColor((isNight) ? 0x7FFFFFFF : 0xFFFFFFFF);
        }
        if (numDescView != null) {
            numDescView.setTextColor((isNight) ? 0x7FFFFFFF : 0xFFFFFFFF);
        }
        if (ratingStarView != null) {
            // The star drawables are fetched through ResourceUtil on every theme change rather
            // than cached.
            Drawable starColorDrawable = ResourceUtil.getDrawable(R.drawable.novel_video_end_frame_color);
            Drawable grayColorDrawable = ResourceUtil.getDrawable(R.drawable.novel_video_end_frame_gray);
            ratingStarView.setStarColorDrawable(starColorDrawable);
            ratingStarView.setStarGrayDrawable(grayColorDrawable);
        }
    }

    @Override
    public boolean isNightSupported() {
        // Returning true makes the base class treat this view as night-aware.
        return true;
    }

    @Override
    public void onReleaseView() {
    }

    public NovelAdVvEndFrameLayerViewLarge setImageUrl(String mImageUrl) {
        // The URL is stored even when empty, but an empty or null URL skips loading, so any image
        // already shown stays.
        this.imageUrl = mImageUrl;
        if (iconView != null && !TextUtils.isEmpty(mImageUrl)) {
            iconView.setImageURI(mImageUrl);
        }
        return this;
    }

    public NovelAdVvEndFrameLayerViewLarge setName(String name) {
        if (nameView != null) {
            nameView.setTextNoPadding(name);
        }
        return this;
    }

    public NovelAdVvEndFrameLayerViewLarge setDesc(String desc) {
        if (descView != null) {
            // A null or empty description hides the line with GONE, so it takes no layout space.
            if (TextUtils.isEmpty(desc)) {
                descView.setVisibility(View.GONE);
            } else {
                descView.setVisibility(View.VISIBLE);
                descView.setTextNoPadding(desc);
            }
        }
        return this;
    }

    public NovelAdVvEndFrameLayerViewLarge setNumDesc(String num) {
        if (numDescView != null) {
            // Same rule as setDesc: null or empty text removes the line from the layout.
            if (TextUtils.isEmpty(num)) {
                numDescView.setVisibility(View.GONE);
            } else {
                numDescView.setVisibility(View.VISIBLE);
                numDescView.setTextNoPadding(num);
            }
        }
        return this;
    }

    public NovelAdVvEndFrameLayerViewLarge setRating(float rating) {
        // If any of the three grade views is missing, the call changes nothing. A rating of 0 or
        // below hides the whole grade row.
        if (gradeLayout != null && gradeTextView != null && ratingStarView != null) {
            if (rating > 0) {
                gradeLayout.setVisibility(View.VISIBLE);
                // The text shows the same value as the stars. For example, 4.6 shows "4.6" next
                // to 4.6 stars.
                String ratingString = String.valueOf(rating);
                gradeTextView.setTextNoPadding(ratingString);
                ratingStarView.setRate(rating);
            } else {
                gradeLayout.setVisibility(View.GONE);
            }
        }
        return this;
    }

    public NovelAdVvEndFrameLayerViewLarge setVideoPlayer(NovelBaseVideoPlayer player) {
        // Only stored; the replay branch of onClick is its sole user here.
        this.videoPlayer = player;
        return this;
    }

    public NovelAdVvEndFrameLayerViewLarge setDownloadData(AdDownloadInfo downloadData) {
        if (downloadData != null) {
            if (downloadBtnView != null) {
                // With download info, the button is bound with it and the info's state is
                // refreshed right after binding.
                downloadBtnView.bindData(true, false, downloadData);
                downloadData.updateState();
                downloadBtnView.setListener(new NovelDownloadBtnDefaultView.OnBtnClickListener() {
                    @Override
                    public void onDownloadClick() {
                        // A plain EndFrameListener receives nothing for this download tap; only a
                        // BaseVideoAdListener logs and reports it.
                        if (!(listener instanceof BaseVideoAdListener)) {
                            return;
                        }

                        BaseVideoAdListener videoListener = (BaseVideoAdListener) listener;
                        videoListener.reportLog("addetailurl");
                        videoListener.reportClick(AdPage.FEEDPAGE_TAIL, ClickArea.TAIL_BUTTON);
                    }
                });
            }
        } else {
            if (downloadBtnView != null) {
                // Without download info the button is bound empty and gets a plain click listener
                // instead of the download callback.
                downloadBtnView.bindData(false, false, null);
                downloadBtnView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click is tracked first, so it is recorded even when no listener is
                        // set.
                        ClickTracker.trackClick(v);
                        if (listener != null) {
                            // Passes the same "addetailurl" log tag and TAIL_BUTTON area as the
                            // download path uses, but through the EndFrameListener.
                            listener.onButtonClick("addetailurl", ClickArea.TAIL_BUTTON);
                        }
                    }
                });
            }
        }

        return this;
    }

    public NovelAdVvEndFrameLayerViewLarge setListener(EndFrameListener listener) {
        // Replaces any earlier listener; passing null silences every click callback.
        this.listener = listener;
        return this;
    }
}
