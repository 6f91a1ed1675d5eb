/*
 * Loads, gates and shows a single interstitial ad for an activity, and keeps the daily show count
 * and last show time in a preference cache. Construction reads and clears a first-entry flag, then
 * starts loading. A loaded ad is held in interstitialAd until tryShow displays it and clears the
 * field. The ad listener records each show when the SDK reports it and starts the next load when
 * the ad closes, so the load, show and close cycle repeats until a gate in loadAd stops it.
 */
package uc250.ud6fc.uada4.interstitial;

import android.app.Activity;

import com.pribeza.board.constant.AdScene;

import app.base.support.util.DateUtils;
import sdk.core.base.util.Logger;
import app.base.common.util.PreferenceCache;
import uc250.ud6fc.uada4.interstitial.listener.AdCloseListener;
import sdk.core.ad.DrawAward;
import sdk.core.ad.DrawManager;
import sdk.core.ad.DrawRequest;
import sdk.core.ad.DrawResult;
import app.sdk.ad.base.InterstitialAd;
import app.analytics.event.AnalyticsEvent;
import sdk.config.SdkConfig;

public class InterstitialAdManager {

    private static final String TAG = "InterstitialAdManager";

    // 广告对象
    public InterstitialAd interstitialAd;
    public final Activity activity;
    public final PreferenceCache prefs;
    /**
     * When true, both loading and showing are blocked for this instance's whole lifetime.
     */
    public final boolean firstEnter;


    public InterstitialAdManager(Activity activity) {
        this.activity = activity;

        prefs = PreferenceCache.getInstance("board_cache");

        // The flag is read before it is written, so this instance still sees true on first entry
        // while later instances see false.
        firstEnter = prefs.getBoolean("sp_key_first_enter_main", true);
        // 如果首次，写flag
        if (firstEnter) {
            prefs.putBoolean("sp_key_first_enter_main", false);
        }

        loadAd();
    }

    public static InterstitialAd setInterstitialAd(InterstitialAdManager manager, InterstitialAd ad) {
        manager.interstitialAd = ad;
        return ad;
    }

    /**
     * 广告加载
     */
    public void loadAd() {
        if (firstEnter) {
            Logger.d(TAG, "首次进入主页，不加载插屏广告");
            return;
        }
        if (!SdkConfig.isInterstitialAdEnabled()) {
            Logger.d(TAG, "配置为关，不加载插屏广告");
            return;
        }

        // getTodayShowCount may reset the stored count when the day changes, so this check also
        // rolls the counter over.
        int showTimesToday = getTodayShowCount();
        if (showTimesToday >= SdkConfig.getInterstitialFrequency()) {
            Logger.d(TAG, "插屏广告今天弹出已达到次数，不加载插屏广告");
            return;
        }

        Logger.d(TAG, "开始加载插屏广告");

        DrawRequest.DrawRequestBuilder requestBuilder = new DrawRequest.DrawRequestBuilder();
        requestBuilder.setSceneId(AdScene.INTERACTION_PICTURE_INTERNAL.getAdSceneId());
        requestBuilder.setSceneDesc(AdScene.INTERACTION_PICTURE_INTERNAL.getAdSceneDesc());

        DrawRequest request = requestBuilder.build();
        DrawManager.getInstance().load(activity, request, new AdCloseListener() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd, DrawResult result, boolean autoPlay) {
                super.onAdLoaded(interstitialAd, result, autoPlay);
                InterstitialAdManager.setInterstitialAd(InterstitialAdManager.this, interstitialAd);
                Logger.d(TAG, "加载插屏广告成功");
            }

            @Override
            public void onAdError(DrawResult drawResult) {
                super.onAdError(drawResult);
            }

            @Override
            public void onAdShown(DrawResult drawResult) {
                super.onAdShown(drawResult);
                // 记录此次展示
                recordShown();
            }

            @Override
            public void onAdClicked(DrawResult drawResult) {
                super.onAdClicked(drawResult);
            }

            @Override
            public void onAdClosed(DrawResult drawResult) {
                // super.onAdClosed posts the close event before the next ad is requested. loadAd
                // reapplies every gate, so no reload happens once today's limit is reached.
                super.onAdClosed(drawResult);
                loadAd();
            }

            @Override
            public void onAdSkipped(DrawResult drawResult) {
                super.onAdSkipped(drawResult);
            }

            @Override
            public void onAdRewarded(DrawAward drawAward, DrawResult drawResult) {
                super.onAdRewarded(drawAward, drawResult);
            }

            @Override
            public void onAdReady(DrawResult drawResult) {
                super.onAdReady(drawResult);
            }

            @Override
            public void onAdFinished(DrawResult drawResult, DrawAward drawAward) {
                super.onAdFinished(drawResult, drawAward);
            }
        });
    }

    /**
     * Stamps the current time and increments the stored count. The date string is not touched here
     * because tryShow calls getTodayShowCount before any show.
     */
    public void recordShown() {
        prefs.putLong("sp_key_interstitial_ad_show_time", System.currentTimeMillis());
        int todayCnt = prefs.getInt("sp_key_interstitial_ad_show_times");
        prefs.putInt("sp_key_interstitial_ad_show_times", todayCnt + 1);
    }

    public final long getLastShowTime() {
        return prefs.getLong("sp_key_interstitial_ad_show_time");
    }


    /**
     * Compares today's string with the stored one, ignoring case. On a mismatch it writes 0 and
     * today's string, then returns 0. For example, with a limit of 3 and a count of 3 stored
     * yesterday, today returns 0 and loading resumes.
     */
    public final int getTodayShowCount() {
        int showTimesToday;
        String todayStr = DateUtils.getTodayString();
        if (todayStr.equalsIgnoreCase(prefs.getString("sp_key_interstitial_ad_today_str"))) {
            showTimesToday = prefs.getInt("sp_key_interstitial_ad_show_times");
        } else {
            // 跨天后重置计数
            prefs.putInt("sp_key_interstitial_ad_show_times", 0);
            prefs.putString("sp_key_interstitial_ad_today_str", todayStr);
            showTimesToday = 0;
        }
        return showTimesToday;
    }

    /**
     * @param from 触发展示的来源
     * @return true 成功展示 false 没有展示成功
     */
    public boolean tryShow(int from) {
        Logger.d(TAG, "开关：" + SdkConfig.isInterstitialAdEnabled(),
                "次数：" + SdkConfig.getInterstitialFrequency(),
                "间隔：" + SdkConfig.getInterstitialIntervalLimit());

        if (firstEnter) {
            Logger.d(TAG, "首次进入主页，不展示插屏广告");
            return false;
        }

        // A missing ad triggers a reload and fails this attempt, so the caller has to try again
        // later.
        if (interstitialAd == null) {
            loadAd();
            Logger.d(TAG, "插屏广告加载未成功，重新加载");
            return false;
        }
        if (!SdkConfig.isInterstitialAdEnabled()) {
            Logger.d(TAG, "配置为关，不弹出插屏广告");
            return false;
        }

        int showTimesToday = getTodayShowCount();
        if (showTimesToday >= SdkConfig.getInterstitialFrequency()) {
            Logger.d(TAG, "插屏广告今天弹出已达到次数");
            return false;
        }

        // The interval limit is in minutes. For example, a limit of 2 gives 120000 ms, and a show
        // 90 s ago gives 90000, which is not above that limit, so the show is refused. An interval
        // exactly equal to the limit is refused too.
        long intervalFromLast = System.currentTimeMillis() - getLastShowTime();
        if (intervalFromLast <= 60 * 1000 * SdkConfig.getInterstitialIntervalLimit()) {
            Logger.d(TAG, "插屏广告时间间隔未满足");
            return false;
        }
        Logger.d(TAG, "插屏广告通过所有条件判断");
        // Counting is not done here. The count and time are updated by onAdShown once the SDK
        // reports the show, while reportShow sends the analytics event at once.
        interstitialAd.show(activity);
        interstitialAd = null;
        reportShow(from);
        return true;
    }

    public final void reportShow(int from) {
        AnalyticsEvent event = AnalyticsEvent.create("insert_photo_ad_show");
        event.put("from", String.valueOf(from));
        event.report();
    }

}
