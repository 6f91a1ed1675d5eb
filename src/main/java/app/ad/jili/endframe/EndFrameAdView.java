/*
 * Shows the end-frame screen of a video ad as a player layer. initLayer inflates an empty
 * container that getContentView hands to the host. When a "player_event_on_complete" action
 * arrives, the layer inflates a horizontal or vertical layout into the container's stub, fills it
 * from adData (icon, name, text, rating, download count, app details), wires click listeners, and
 * sets up the action button by action type. adData and videoView must be assigned before
 * completion, or binding returns early. The static close handler finishes the activity, reports
 * the close and, depending on adType, posts a close event or writes reward timing into the reader
 * preferences.
 */
package app.ad.jili.endframe;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import reading.app.main.feature.reward.tts.model.MultiRewardInfo;
import reading.app.main.feature.reward.tts.model.RewardInfo;
import sdk.core.base.user.UserManager;
import reading.app.main.feature.stat.page.PageType;
import reading.app.main.ad.data.model.AdData;
import reading.app.main.ad.data.model.AdMeta;

import com.baidu.searchbox.discovery.novel.video.view.NovelRatingStarView;
import com.baidu.searchbox.novel.ad.video.jv.widget.NovelAdJiliVideoEndFrameDownloadBtnView;
import com.baidu.searchbox.novel.ad.video.jv.widget.NovelAdJiliVideoView;
import com.baidu.searchbox.noveladapter.fresco.NovelContainerImageView;
import com.example.novelaarmerge.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import novel.sdk.core.account.AccountHelper;
import novel.tts.pay.handlers.MainThreadPoster;
import novel.sdk.core.ad.download.info.AppInfoHelper;
import novel.sdk.core.ad.report.page.AdPageReporter;
import novel.sdk.core.ad.reward.tts.config.MultiRewardConfigStore;
import novel.sdk.core.ad.reward.tts.config.RewardConfigStore;
import novel.sdk.core.ad.reward.tts.storage.prefs.reader.NovelPreferences;
import novel.sdk.core.player.layer.base.BaseLayer;
import novel.sdk.core.player.layer.event.LayerEvent;
import novel.sdk.core.skin.res.NovelResources;
import novel.sdk.core.stat.AdStatHelper;
import novel.sdk.core.theme.mode.NightModeHelper;
import novel.util.prefs.editor.PrefsUtils;

public class EndFrameAdView extends BaseLayer {

    /**
     * Copied from adData.downloadUrl by bindAdViews and read by bindDownloadButton, so it is only
     * meaningful once bindAdViews has run.
     */
    public String startUrl;
    /**
     * Copied from adData.linkUrl during bindAdViews, alongside startUrl.
     */
    public String linkUrl;
    /**
     * Sent in the PathCloseEvent that handleCloseAction posts for adType 3000.
     */
    public String videoPath;
    /**
     * Looked up from the inflated end frame in bindAdViews. It stays null until then, so
     * bindDownloadButton and clickDownloadButton do nothing before binding.
     */
    public NovelAdJiliVideoEndFrameDownloadBtnView downloadButton;

    public NovelAdJiliVideoView videoView;
    public AdData adData;

    //全屏尾帧view
    public ViewGroup endFrameLayout;

    public EndFrameAdView(Activity activity) {
        super(activity);
    }

    // 订阅的事件类型
    @Override
    public int[] getEventTypes() {
        return new int[]{4};
    }

    @Override
    public View getContentView() {
        return endFrameLayout;
    }

    @Override
    public void initLayer() {
        // Inflated with no parent, so it is not attached here. Until this runs, getContentView
        // returns null and inflateStubLayout returns at its first check.
        endFrameLayout = (ViewGroup) View.inflate(context, R.layout.novel_ad_end_frame_layout, null);
    }

    public void setVideoPath(String videoPath) {
        // A null or empty path is ignored, and any path set earlier is kept.
        if (!TextUtils.isEmpty(videoPath)) {
            this.videoPath = videoPath;
        }
    }

    @Override
    public void onPreEvent(LayerEvent event) {

    }

    public void validateText(String text) {
        TextUtils.isEmpty(text);
    }

    /**
     * 播放器事件回调
     */
    @Override
    public void onPlayerEvent(LayerEvent event) {
        // The base class handles the event first. The end frame is built only for the completion
        // action, and other actions fall through untouched.
        super.onPlayerEvent(event);

        //播放结束
        if ("player_event_on_complete".equals(event.getAction())) {
            inflateStubLayout();
            // 尾帧页上报
            if (this.adData != null) {
                // This shares its adData guard with inflateStubLayout, so the tail page is
                // reported only when there is data to show.
                AdPageReporter.report(PageType.NAVIDEO_TAIL, adData.extraParam);
            }
        }
    }

    /**
     * 创建尾帧布局
     */
    public final void inflateStubLayout() {
        // Without the container or the ad data there is nothing to inflate into or bind, so the
        // whole end frame is skipped.
        if (endFrameLayout == null || adData == null) {
            return;
        }

        final AdMeta.Layout layout = adData.layout;
        if (layout == null) {
            return;
        }

        // 1 为横版尾帧, 2 为竖版尾帧
        if (layout.orientation == 1) {
            // Both orientations use the same stub id. inflate() replaces the stub with the chosen
            // layout, so the stub itself is no longer found in the container afterwards. Any
            // orientation other than 1 or 2 leaves the stub uninflated, and binding still runs
            // against the views the container already holds.
            ViewStub endFrameViewStub = endFrameLayout.findViewById(R.id.novel_ad_end_frame_stub);
            endFrameViewStub.setLayoutResource(R.layout.novel_ad_jili_end_frame_horizonal);
            endFrameViewStub.inflate();
        } else if (layout.orientation == 2) {
            ViewStub endFrameViewStub = endFrameLayout.findViewById(R.id.novel_ad_end_frame_stub);
            endFrameViewStub.setLayoutResource(R.layout.novel_ad_jili_end_frame_vertical);
            endFrameViewStub.inflate();
        }

        // The order matters: bindAdViews assigns downloadButton and startUrl, and
        // bindDownloadButton reads both.
        bindAdViews();
        bindDownloadButton();
    }

    /**
     * 填充广告信息
     */
    public final void bindAdViews() {
        if (adData == null || videoView == null) {
            return;
        }

        // Both orientation roots are looked up, but only the one in the inflated layout exists.
        // That is why the background calls below are null-checked.
        final View holderView = endFrameLayout.findViewById(R.id.element_bg);
        final RelativeLayout mHorizontalLayout = endFrameLayout.findViewById(R.id.end_frame_horizonal_layout);
        final ConstraintLayout mVerticalLayout = endFrameLayout.findViewById(R.id.end_frame_vertical_layout);
        final TextView adCloseBtn = endFrameLayout.findViewById(R.id.end_frame_close_ad_btn);
        final View topRightHotAreaView = endFrameLayout.findViewById(R.id.v_top_right_hot_area);
        final NovelContainerImageView icon = endFrameLayout.findViewById(R.id.end_frame_icon);
        final TextView appName = endFrameLayout.findViewById(R.id.end_frame_name);
        final TextView contentTxt = endFrameLayout.findViewById(R.id.end_frame_content);
        final TextView ratingNum = endFrameLayout.findViewById(R.id.end_frame_rating_num);
        final NovelRatingStarView ratingStar = endFrameLayout.findViewById(R.id.end_frame_rating_star);
        final TextView downloadNum = endFrameLayout.findViewById(R.id.end_frame_comment);
        ImageView closeBtn = endFrameLayout.findViewById(R.id.jili_end_frame_close_btn);
        closeBtn.setOnClickListener(new CloseButtonClickListener(this));

        if (mHorizontalLayout != null) {
            mHorizontalLayout.setBackgroundColor(NovelResources.getColor(R.color.novel_color_b3000000));
        }
        if (holderView != null) {
            holderView.setBackground(context.getResources().getDrawable(R.drawable.novel_jili_bg_end_frame_element));
        }
        if (mVerticalLayout != null) {
            mVerticalLayout.setBackgroundColor(NovelResources.getColor(R.color.novel_color_b3000000));
        }

        appName.setTextColor(NovelResources.getColor(R.color.ffffff));
        ratingNum.setTextColor(NovelResources.getColor(R.color.ffffff));
        ratingStar.setStarColorDrawable(context.getResources().getDrawable(R.drawable.novel_jili_video_rate_star_color_d20));
        ratingStar.setStarGrayDrawable(context.getResources().getDrawable(R.drawable.novel_jili_video_rate_star_gray_d20));
        contentTxt.setTextColor(NovelResources.getColor(R.color.ffffff));
        downloadNum.setTextColor(NovelResources.getColor(R.color.ffffff));
        downloadButton = endFrameLayout.findViewById(R.id.end_frame_download);
        downloadButton.setBackground(context.getResources().getDrawable(R.drawable.novel_jili_end_frame_shape_btn_download_normal));

        bindAppInfo();

        if (topRightHotAreaView != null) {
            topRightHotAreaView.setOnClickListener(new HotAreaClickListener(this));
        }

        // The close-ad text colour follows night mode, and its click handler is attached whatever
        // the mode.
        boolean isNightMode = NightModeHelper.isNightMode();
        adCloseBtn.setTextColor(ContextCompat.getColor(context, isNightMode
                ? R.color.novel_color_ffffffff
                : R.color.novel_color_FFFFFF_progress));
        adCloseBtn.setOnClickListener(new CloseAdButtonClickListener(this));
        // Icon and name are set only when present, so an empty value leaves the layout's default
        // in place.
        String iconUrl = adData.iconUrl;
        if (!TextUtils.isEmpty(iconUrl)) {
            icon.setImageURI(iconUrl);
        }
        String name = adData.name;
        if (!TextUtils.isEmpty(name)) {
            appName.setText(name);
        }
        // Unlike icon and name, empty content hides the text view entirely instead of leaving a
        // default.
        String content = adData.content;
        if (!TextUtils.isEmpty(content)) {
            contentTxt.setVisibility(View.VISIBLE);
            contentTxt.setText(content);
        } else {
            contentTxt.setVisibility(View.GONE);
        }

        float rating = adData.rating;
        // The rating row appears only for a rating in (0, 5] and an action type that allows
        // extras. For example, rating 4.36 with action type 11 shows "4.4" and four and a half
        // stars' worth of rate 4.4, while rating 0 or action type 10 hides both views.
        if (rating > 0 && rating <= 5 && canShowExtras()) {
            ratingNum.setVisibility(View.VISIBLE);
            ratingStar.setVisibility(View.VISIBLE);
            // 固定小数点格式，保证下面的 parseFloat 可解析
            DecimalFormat df = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
            // With Locale.US symbols and the pattern "0.0", 4.36 formats to "4.4" with a dot in
            // every device locale. Parsing that string back gives the stars exactly the displayed
            // value.
            String score = df.format(rating);
            ratingNum.setText(score);
            ratingStar.setRate(Float.parseFloat(score));
        } else {
            ratingNum.setVisibility(View.GONE);
            ratingStar.setVisibility(View.GONE);
        }

        int downloadNums = adData.downloadCount;
        // The count is shown only when positive and extras are allowed. The displayed text comes
        // from the video view's own formatter.
        if (downloadNums > 0 && canShowExtras()) {
            downloadNum.setVisibility(View.VISIBLE);
            if (videoView != null) {
                downloadNum.setText(videoView.formatDownloadCount(downloadNums));
            }
        } else {
            downloadNum.setVisibility(View.GONE);
        }

        // These URLs are captured here for use by the button setup that follows.
        startUrl = adData.downloadUrl;
        linkUrl = adData.linkUrl;
        // Every tappable detail gets its own listener holding this layer, so the listeners can
        // reach its fields.
        icon.setOnClickListener(new IconClickListener(this));
        appName.setOnClickListener(new NameClickListener(this));
        ratingNum.setOnClickListener(new RatingNumClickListener(this));
        ratingStar.setOnClickListener(new RatingStarClickListener(this));
        contentTxt.setOnClickListener(new ContentClickListener(this));
        downloadNum.setOnClickListener(new CommentClickListener(this));
    }

    /**
     * 填充按钮状态
     */
    public final void bindDownloadButton() {
        // Action type 0 skips button setup and also the exposure stat at the end.
        if (adData == null || adData.getActionType() == 0 || downloadButton == null) {
            return;
        }

        // Button text is applied before the type branches, so it is set even for action types that
        // match no branch.
        if (!TextUtils.isEmpty(adData.buttonText)) {
            downloadButton.setText(adData.buttonText);
        }
        // Types 10 and 12 show the link icon and get click listeners. Types 11 and 13 show the
        // start icon, prepare a download from startUrl and the package name, and let the video
        // view drive the button. Types 12 and 13 also make the element background clickable.
        if (adData.getActionType() == 10) {
            downloadButton.updateIcon(true, R.drawable.novel_ic_ad_jili_end_frame_download_btn_link);
            downloadButton.setOnClickListener(new LinkButtonClickListener(this));
        } else if (adData.getActionType() == 11) {
            downloadButton.updateIcon(true, R.drawable.novel_ic_ad_jili_end_frame_download_btn_start);
            if (!TextUtils.isEmpty(startUrl)) {
                downloadButton.setupDownload(startUrl, adData.packageName);
            }
            if (videoView != null) {
                videoView.attachDownloadButton(downloadButton, true);
            }
        } else if (adData.getActionType() == 12) {
            downloadButton.updateIcon(true, R.drawable.novel_ic_ad_jili_end_frame_download_btn_link);
            downloadButton.setOnClickListener(new OpenButtonClickListener(this));
            endFrameLayout.findViewById(R.id.element_bg).setOnClickListener(new OpenElementClickListener(this));
        } else if (adData.getActionType() == 13) {
            downloadButton.updateIcon(true, R.drawable.novel_ic_ad_jili_end_frame_download_btn_start);
            if (!TextUtils.isEmpty(startUrl)) {
                downloadButton.setupDownload(startUrl, adData.packageName);
            }
            endFrameLayout.findViewById(R.id.element_bg).setOnClickListener(new DownloadElementClickListener(this));
            if (videoView != null) {
                videoView.attachDownloadButton(downloadButton, true);
            }
        }

        // 广告曝光统计
        if (videoView != null) {
            // The exposure stat is posted for every non-zero action type, including ones with no
            // matching branch, provided a video view is attached.
            MainThreadPoster.postEvent(NovelResources.getSource(true),
                    "show", "afd", AdStatHelper.toStatType(adData.adType), "lastpage",
                    null, "encourage", "");
        }
    }

    /**
     * Extras (rating and download count) are hidden for action types 10 and 12, the two types that
     * use the link icon. adData must be non-null, which holds because the only callers run after
     * the adData check in bindAdViews.
     */
    public final boolean canShowExtras() {
        return (this.adData.getActionType() != 12 &&
                this.adData.getActionType() != 10);
    }

    /**
     * 绑定应用详情
     */
    public final void bindAppInfo() {
        if (adData == null) {
            return;
        }
        // The helper decides from the ad's app info and extra parameters whether the app-details
        // row is shown. When it is hidden, the four labels are left untouched.
        AppInfoHelper appInfoHelper = new AppInfoHelper(adData.appInfo, adData.extraParam);
        boolean isAppInfoOpen = appInfoHelper.isAppInfoOpen();
        if (isAppInfoOpen) {
            LinearLayout appInfoLL = endFrameLayout.findViewById(R.id.ad_jili_download_ll_app_info);
            appInfoLL.setVisibility(View.VISIBLE);
            TextView appInfoVersion = endFrameLayout.findViewById(R.id.ad_jili_download_tv_version);
            TextView appInfoDeveloperName = endFrameLayout.findViewById(R.id.ad_jili_download_tv_developer_name);
            TextView appInfoPrivacy = endFrameLayout.findViewById(R.id.ad_jili_download_tv_privacy);
            TextView appInfoPermission = endFrameLayout.findViewById(R.id.ad_jili_download_tv_permission);
            if (appInfoVersion != null) {
                // All four labels use the same colour, and each is null-checked before it is
                // coloured.
                int fontColor = NovelResources.getColor(R.color.NC198);
                appInfoVersion.setTextColor(fontColor);
            }
            if (appInfoPrivacy != null) {
                int fontColor = NovelResources.getColor(R.color.NC198);
                appInfoPrivacy.setTextColor(fontColor);
            }
            if (appInfoPermission != null) {
                int fontColor = NovelResources.getColor(R.color.NC198);
                appInfoPermission.setTextColor(fontColor);
            }
            if (appInfoDeveloperName != null) {
                int fontColor = NovelResources.getColor(R.color.NC198);
                appInfoDeveloperName.setTextColor(fontColor);
            }
            // The helper fills each label's text after the colours are set.
            appInfoHelper.bindVersion(appInfoVersion);
            appInfoHelper.bindDeveloperName(appInfoDeveloperName);
            appInfoHelper.bindPrivacy(appInfoPrivacy);
            appInfoHelper.bindPermission(appInfoPermission);
        } else {
            LinearLayout appInfoLL = endFrameLayout.findViewById(R.id.ad_jili_download_ll_app_info);
            appInfoLL.setVisibility(View.GONE);
        }
    }

    /**
     * 关闭按钮
     */
    public static void handleCloseAction(EndFrameAdView view) {
        // finish() only asks for the activity to close, so the stats and reward writes below still
        // run in this call.
        Context context = view.context;
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
        if (view.videoView != null && view.adData != null) {
            // This is the click stat for the close, tagged "bfclose". Like the exposure stat, it
            // needs both a video view and ad data.
            MainThreadPoster.postEvent(NovelResources.getSource(true),
                    "click", "afd", AdStatHelper.toStatType(view.adData.adType), "lastpage",
                    null, "encourage", "bfclose");
        }
        if (view.adData != null) {
            // The close report carries the player's current position as a string, read from the
            // player at the moment of closing.
            AdStatHelper.reportClose(view.context, PageType.NAVIDEO_TAIL,
                    String.valueOf(view.getPlayer().getPosition()), view.adData.extraParam);
        }
        // 按广告类型通知关闭或保存奖励状态
        if (view.adData != null && view.adData.adType == 2000) {
            // adType 2000 only posts a close event. The 4000 and 6000 branches below store a
            // reward expiry time instead.
            MainThreadPoster.post(new NovelAdJiliVideoView.CloseEvent());
        }
        if (view.adData != null && view.adData.adType == 4000) {
            // Types 4000 and 6000 do the same work and differ only in where the user id comes
            // from. With no reward info, nothing is written.
            RewardInfo info = RewardConfigStore.getRewardInfo(AccountHelper.getUid());
            if (info != null) {
                final long current = System.currentTimeMillis();
                // Expiry is now plus the reward length in milliseconds, computed in long
                // arithmetic because of the L suffix. For example, rewardSeconds 1800 gives now +
                // 1,800,000 ms.
                final long expireTime = current + info.rewardSeconds * 1000L;
                PrefsUtils.putLong(NovelPreferences.get("NOVEL_SP_READER").preferences,
                        "key_legal_tts_reward_play_expire_time", expireTime);
            }
        }
        if (view.adData != null && view.adData.adType == 6000) {
            RewardInfo info = RewardConfigStore.getRewardInfo(UserManager.getInstance().getUserId());
            if (info != null) {
                final long current = System.currentTimeMillis();
                final long expireTime = current + info.rewardSeconds * 1000L;
                PrefsUtils.putLong(NovelPreferences.get("NOVEL_SP_READER").preferences,
                        "key_legal_tts_reward_play_expire_time", expireTime);
            }
        }
        // 保存连听奖励剩余时长
        if (view.adData != null && view.adData.adType == 5000) {
            // Types 5000 and 7000 store the remaining continuous-listening time as it is, and
            // again differ only in the user-id source.
            MultiRewardInfo info = MultiRewardConfigStore.getMultiRewardInfo(AccountHelper.getUid());
            if (info != null) {
                final NovelPreferences sp = NovelPreferences.get("NOVEL_SP_READER");
                PrefsUtils.putLong(sp.preferences, "key_tts_multi_reward_total_left_time", info.totalLeftTime);
            }
        }
        if (view.adData != null && view.adData.adType == 7000) {
            MultiRewardInfo info = MultiRewardConfigStore.getMultiRewardInfo(UserManager.getInstance().getUserId());
            if (info != null) {
                final NovelPreferences sp = NovelPreferences.get("NOVEL_SP_READER");
                PrefsUtils.putLong(sp.preferences, "key_tts_multi_reward_total_left_time", info.totalLeftTime);
            }
        }
        if (view.adData != null && view.adData.adType == 3000) {
            // adType 3000 passes the path from setVideoPath, which is null if no non-empty path
            // was ever set.
            MainThreadPoster.post(new NovelAdJiliVideoView.PathCloseEvent(view.videoPath, true));
        }
    }

    public static void clickDownloadButton(EndFrameAdView view) {
        // A programmatic click runs whatever listener or download handling bindDownloadButton
        // attached. Before bindAdViews has assigned the button, this does nothing.
        if (view.downloadButton != null) {
            view.downloadButton.performClick();
        }
    }
}
