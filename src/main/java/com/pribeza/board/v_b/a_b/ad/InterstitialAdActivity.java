/*
 * Preloads one interstitial ad when the view is set up and lets subclasses show it later through
 * showAd. The load listener and showAd share the fields ad, pendingShow, adLoadFinished,
 * reloadOnClose and callback. showAd records what the caller wants, and the listener acts on it
 * when the ad loads, fails or closes. Dismissing the ad can trigger a reload, and closing it calls
 * the caller back and then resets the shared state through clearState.
 */
package com.pribeza.board.v_b.a_b.ad;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.pribeza.board.constant.AdScene;
import com.lib.common.base.BaseActivity;

import sdk.core.ad.DrawAward;
import sdk.core.ad.DrawManager;
import sdk.core.ad.DrawRequest;
import sdk.core.ad.DrawResult;
import app.sdk.ad.base.InterstitialAd;
import core.sdk.ad.interstitial.InterstitialAdListener;

/**
 * 插屏广告源
 * 默认预请求广告
 */
public abstract class InterstitialAdActivity extends BaseActivity {

    /**
     * The field is static, so every instance requests its ads under this one scene.
     */
    public static final AdScene adScene = AdScene.INTERACTION_VIDEO_INTERNAL;
    public InterstitialAd ad;
    /**
     * Set by showAd when the caller waits for a load still in flight; onAdLoaded then shows the ad
     * as soon as it arrives.
     */
    public boolean pendingShow;
    public boolean adLoadFinished; // 广告是否已请求完成
    public boolean reloadOnClose; // 关闭广告后是否重新请求新广告
    public AdCallback callback;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        requestLoad();
    }

    public final void requestLoad() {
        // Reset before each request so that a showAd call made during loading waits instead of
        // skipping at once.
        adLoadFinished = false;
        DrawRequest.DrawRequestBuilder builder = new DrawRequest.DrawRequestBuilder();
        builder.setSceneId(adScene.getAdSceneId());
        builder.setSceneDesc(adScene.getAdSceneDesc());
        DrawRequest drawRequest = builder.build();
        DrawManager.getInstance().load(this, drawRequest, new InterstitialAdListener() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd, DrawResult drawResult, boolean b) {
                super.onAdLoaded(interstitialAd, drawResult, b);
                ad = interstitialAd;
                // Shows the ad that a waiting showAd asked for; with no pending request the ad
                // stays cached in the field for the next showAd.
                if (pendingShow) {
                    interstitialAd.show(InterstitialAdActivity.this);
                }
            }

            @Override
            public void onAdDismissed(DrawResult drawResult) {
                super.onAdDismissed(drawResult);
                // reloadOnClose comes from the reload argument of the last showAd, so a fresh ad
                // is requested only when that caller asked for one.
                if (reloadOnClose) {
                    requestLoad();
                }
            }

            @Override
            public void onAdClosed(DrawResult drawResult) {
                super.onAdClosed(drawResult);
                if (callback != null) {
                    callback.onAdClosed();
                }
                // The callback must run first, because clearState drops the callback reference.
                clearState();
            }

            @Override
            public void onAdUnavailable(DrawAward drawAward, DrawResult drawResult) {
                super.onAdUnavailable(drawAward, drawResult);
                // Marks the load as done so later showAd calls skip at once; a caller already
                // waiting is told to skip here.
                adLoadFinished = true;
                if (callback != null) {
                    callback.onAdSkipped();
                }
            }
        });
    }

    /**
     * 清除与广告源相关的状态
     */
    public final void clearState() {
        // adLoadFinished is true unless a reload was requested, so a later showAd skips at once
        // instead of waiting for a load that was never requested.
        ad = null;
        pendingShow = false;
        // Must read reloadOnClose before the next line resets it.
        adLoadFinished = !reloadOnClose;
        reloadOnClose = false;
        callback = null;
    }

    /**
     * 展示广告
     *
     * @param waitUntilLoadFinished 等待广告加载完毕
     * @param reload                关闭广告时是否重新请求新的广告源
     * @param callback              广告关闭后的回调
     * @return 广告是否直接展示
     */
    public boolean showAd(boolean waitUntilLoadFinished, boolean reload, AdCallback callback) {
        // Both values are stored before anything is shown so the listener callbacks see them when
        // the ad closes or the load ends.
        reloadOnClose = reload;
        this.callback = callback;
        if (ad != null) {
            boolean result = ad.show(this);
            // The reference is dropped after one show so the same ad is not shown again, and the
            // show result is passed back as is.
            ad = null;
            return result;
        } else {
            // Example: with no cached ad and waitUntilLoadFinished false, onAdSkipped runs now and
            // false is returned, whether or not a load is still running.
            if (adLoadFinished || !waitUntilLoadFinished) {
                if (this.callback != null) {
                    this.callback.onAdSkipped();
                    // Dropping the callback keeps a later onAdUnavailable from notifying this
                    // caller a second time.
                    this.callback = null;
                }
            } else {
                // The caller is answered later: onAdLoaded shows the ad or onAdUnavailable reports
                // a skip, while false is still returned now.
                pendingShow = true;
            }
        }
        return false;
    }

    /**
     * onAdClosed follows a shown ad being closed; onAdSkipped means no ad will be shown for that
     * request.
     */
    public interface AdCallback {
        void onAdClosed();

        void onAdSkipped();
    }
}
