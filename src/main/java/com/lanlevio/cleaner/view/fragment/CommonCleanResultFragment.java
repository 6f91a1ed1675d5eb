/*
 * Shows the finished state of a clean, cool or speed-up action and fills the space below it with
 * ads. newInstance packs the title, subtitle, ad scene description and a numeric origin code into
 * arguments. initViews unpacks them, sets the texts, requests a banner through DrawManager, sends
 * an analytics event chosen by the origin code and, when the flow switch is on, sets up a paged
 * list of feed items from NativeCPUManager. Lifecycle callbacks pause, resume and destroy the
 * banner. Destruction posts a CleanResultEvent carrying the same scene and banner width.
 */
package com.lanlevio.cleaner.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanlevio.cleaner.common.event.CleanResultEvent;
import com.lanlevio.cleaner.common.feed.AdStatsReporter;
import com.lanlevio.cleaner.common.feed.CpuAdLoadListener;
import com.pribeza.board.constant.AdScene;
import com.lanlevio.cleaner.view.fragment.news.NewsPagerFragment;
import com.lanlevio.cleaner.view.widget.baidu.NativeCPUView;
import com.baidu.mobads.sdk.api.CPUAdRequest;
import com.baidu.mobads.sdk.api.CpuLpFontSize;
import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;
import com.lib.common.base.BaseFragment;
import app.common.util.recycler.adapter.BaseRecyclerAdapter;
import app.common.util.recycler.adapter.OnItemClickListener;
import app.common.util.recycler.adapter.ViewHolder;
import sdk.core.common.util.DisplayUtils;
import app.base.common.util.PreferenceCache;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

import tp.ican.board.R;

import adsdk.config.AdConfig;
import sdk.core.request.AdRequest;
import adsdk.core.ad.callback.AdListener;
import adsdk.core.ad.callback.AdView;
import app.analytics.event.AnalyticsEvent;
import sdk.config.SdkConfig;
import sdk.core.ad.DrawAward;
import sdk.core.ad.DrawManager;

/**
 * 清理结果
 */
public class CommonCleanResultFragment extends BaseFragment {
    /**
     * These five fields are filled by CommonCleanResultFragment_ViewBinding and set back to null
     * when it unbinds, so callbacks that arrive late check them for null first.
     */
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_subtitle)
    TextView mTvSubtitle;
    @BindView(R.id.ad_layout)
    ViewGroup mAdLayout;
    @BindView(R.id.cl_feeds)
    ConstraintLayout mClFeeds;
    @BindView(R.id.recycler_view)
    RecyclerView mRVFeeds;

    private CharSequence title;
    private CharSequence subtitle;
    /**
     * Holds the banner handed back in onAdLoaded, so the lifecycle methods can pause, resume and
     * destroy it; it stays null until a banner loads.
     */
    private AdView adView;
    private AdScene adScene;
    /**
     * Origin code read from the arguments; reportResultShown maps it to an event name, and a
     * missing argument reads as 0.
     */
    private int resultFrom;

    private NativeCPUManager cpuManager;
    private BaseRecyclerAdapter<IBasicCPUData> feedAdapter;
    /**
     * Both loadType and adPosition are passed unchanged to NativeCPUManager.loadAd; adPosition
     * starts as the id of the first entry in NewsPagerFragment.channels.
     */
    private int loadType = 1;
    private int adPosition = NewsPagerFragment.channels[0].id;
    private AdConfig adConfig;
    /**
     * Label passed to every AdStatsReporter call from this screen, so the feed's request, load,
     * show and click counts are grouped under one tag.
     */
    private String statsTag = "result";

    /**
     * The scene goes into the bundle as its description string only, and readArguments rebuilds it
     * with AdScene.createAdScene, so the scene must be recoverable from that string alone.
     */
    public static CommonCleanResultFragment newInstance(CharSequence title, CharSequence subtitle, AdScene adScene, int resultFrom) {
        CommonCleanResultFragment f = new CommonCleanResultFragment();
        Bundle args = new Bundle();
        args.putCharSequence("args_title", title);
        args.putCharSequence("args_subtitle", subtitle);
        args.putString("args_ad_scene", adScene.getAdSceneDesc());
        args.putInt("args_result_from", resultFrom);
        f.setArguments(args);
        return f;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_clean_result;
    }

    @Override
    protected void initViews(View root) {
        super.initViews(root);
        // readArguments has to run first, because bindTitle, loadBannerAd and reportResultShown
        // all read the fields it fills.
        readArguments();
        bindTitle();
        loadBannerAd();
        reportResultShown();
        setupFeeds();
    }

    /**
     * Codes 9, 6, 7, 8 and 1 each choose an event name that is sent once below. Any other code,
     * including 0, sends nothing.
     */
    private void reportResultShown() {
        String e = null;
        switch (resultFrom) {
            case 9:
                e = "show_rubbish_clean_result";
                break;
            case 6:
                e = "show_video_clean_result";
                break;
            case 7:
                e = "show_wechat_clean_result";
                break;
            case 8:
                e = "show_qq_clean_result";
                break;

            case 1:
                e = "show_phone_speed_result";
                break;
            case 3:
                // Code 3 sends its event right here and leaves e null, so the isEmpty check below
                // does not send a second event.
                AnalyticsEvent.event("show_phone_cool_result").send();
                break;
        }
        if (!TextUtils.isEmpty(e)) {
            AnalyticsEvent.event(e).send();
        }
    }

    private void bindTitle() {
        mTvTitle.setText(title);
        mTvSubtitle.setText(subtitle);
    }

    private void readArguments() {
        if (getArguments() != null) {
            Bundle args = getArguments();
            // Each value is read back under the same key newInstance wrote it with; if there is no
            // bundle at all, every field keeps its default.
            title = args.getCharSequence("args_title");
            subtitle = args.getCharSequence("args_subtitle");
            adScene = AdScene.createAdScene(args.getString("args_ad_scene"));
            resultFrom = args.getInt("args_result_from", 0);
        }
    }

    private void loadBannerAd() {
        // A scene with an empty id means no banner is requested. Requiring a live activity keeps
        // the load from running after the fragment has detached.
        if (!TextUtils.isEmpty(adScene.getAdSceneId()) && getActivity() != null) {
            AdRequest.AdRequestBuilder builder = new AdRequest.AdRequestBuilder();
            builder.setSceneId(adScene.getAdSceneId());
            builder.setSceneDesc(adScene.getAdSceneDesc());

            // The banner spans the screen minus 16dp of margin on each side. For example, on a
            // 1080px screen where dp2px(32f) gives 96, the requested width is 984px.
            int width = DisplayUtils.screenWidth - DisplayUtils.dp2px(32f); // 左右16dp边距
            // The height is passed as 0 and the added view later gets WRAP_CONTENT, so the
            // banner's own content sets its height.
            builder.setSize(width, 0);
            builder.setAdType(6);

            AdRequest adRequest = builder.build();
            DrawManager.getInstance().loadAd(getActivity(), adRequest, new AdListener() {
                @Override
                public void onAdLoaded(AdView ad, View view) {
                    adView = ad;

                    if (mAdLayout != null) {
                        // Removing the old views first keeps only the newest banner in the
                        // container if onAdLoaded is called more than once.
                        mAdLayout.removeAllViews();

                        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        mAdLayout.addView(view, lp);
                        mAdLayout.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onAdShown(View view) {

                }

                @Override
                public void onAdFailed(DrawAward error) {

                }

                @Override
                public void onAdClicked() {

                }
            });
        }
    }

    private void setupFeeds() {
        if (SdkConfig.isFlowInfoSwitchOn()) {
            // Vertical scrolling is switched off here and nested scrolling is disabled below, so
            // the list does not scroll on its own and moves with its parent instead.
            mRVFeeds.setLayoutManager(new LinearLayoutManager(getContext()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            mRVFeeds.setHasFixedSize(true);
            mRVFeeds.setNestedScrollingEnabled(false);
            adConfig = new AdConfig(getContext());

            (feedAdapter = new BaseRecyclerAdapter<IBasicCPUData>(getContext(), R.layout.item_feeds, new ArrayList<>()) {
                @Override
                public void convert(ViewHolder holder, IBasicCPUData item) {
                    FrameLayout container = (FrameLayout) holder.getView(R.id.container);
                    // Rows are recycled, so the container is emptied before a fresh NativeCPUView
                    // is bound to the current item.
                    container.removeAllViews();

                    NativeCPUView adView = new NativeCPUView(CommonCleanResultFragment.this.getContext());
                    adView.bind(item, adConfig);
                    container.addView(adView);

                    // The impression and the show count are recorded every time a row is bound,
                    // not once per item. The show is counted as an app ad or a plain ad based on
                    // AdStatsReporter.isAppAd.
                    item.onImpression(container);

                    if (AdStatsReporter.isAppAd(item)) {
                        AdStatsReporter.reportAppShow(statsTag);
                    } else {
                        AdStatsReporter.reportShow(statsTag);
                    }
                }
            }).setOnItemClickListener(new OnItemClickListener<IBasicCPUData>() {
                @Override
                public void onItemClick(View view, int position, IBasicCPUData item) {
                    // The click goes to the item itself first, then the click is counted under the
                    // same app or plain split used for shows.
                    item.handleClick(view);

                    if (AdStatsReporter.isAppAd(item)) {
                        AdStatsReporter.reportAppClick(statsTag);
                    } else {
                        AdStatsReporter.reportClick(statsTag);
                    }
                }
            });
            mRVFeeds.setAdapter(feedAdapter);

            PreferenceCache sp = PreferenceCache.getInstance("cleaner_cache");
            // The user id for feed requests is made once and then reused from the cleaner_cache
            // preferences. A random UUID with its dashes removed is 32 hex characters, and the
            // first 16 are kept.
            String cpuUserId = sp.getString("SP_KEY_BAI_DU_FEEDS_UUID", "");
            if (TextUtils.isEmpty(cpuUserId)) {
                cpuUserId = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
                sp.putString("SP_KEY_BAI_DU_FEEDS_UUID", cpuUserId);
            }

            cpuManager = new NativeCPUManager(getActivity(), "YOUR_BAIDU_APP_ID", new CpuAdLoadListener() {

                @Override
                public void onAdLoaded(List<IBasicCPUData> data) {
                    // The feed block stays hidden until the first load succeeds. If the views have
                    // already been unbound, the data is dropped, but the load is still counted.
                    if (mClFeeds != null) {
                        mClFeeds.setVisibility(View.VISIBLE);
                        feedAdapter.setData(data);
                    }

                    AdStatsReporter.reportLoaded(statsTag);
                }
            });
            cpuManager.setLpFontSize(CpuLpFontSize.REGULAR);
            cpuManager.setLpDarkMode(false);
            CPUAdRequest.Builder builder = new CPUAdRequest.Builder();
            // The request times out after 10000 ms, which is 10 seconds, and asks for pages of 20
            // items.
            builder.setDownloadAppConfirmPolicy(1);
            builder.setCustomUserId(cpuUserId);
            cpuManager.setRequestParameter(builder.build());
            cpuManager.setRequestTimeoutMillis(10000);
            cpuManager.setPageSize(20);

            // The first request uses the loadType field's starting value of 1.
            requestAd(loadType);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            // The banner is destroyed before the event is posted. The event's width is computed
            // the same way as the banner width in loadBannerAd.
            adView.destroy();
        }

        EventBus.getDefault().post(new CleanResultEvent(
                adScene,
                DisplayUtils.screenWidth - DisplayUtils.dp2px(32f)
        ));
    }

    private void requestAd(int loadType) {
        // Every feed request is counted before loadAd is called, so the request count can be
        // compared with the count from reportLoaded.
        AdStatsReporter.reportRequest(statsTag);
        cpuManager.loadAd(loadType, adPosition, true);
    }
}
