/*
 * Shows the reward result page. It displays the reward and the current coin balance, asks for the
 * coin reward, shows a feed ad in the container and loads an interstitial. Every exit (close icon,
 * back, feed ad closed, or interstitial loaded) goes through goNext. goNext first tries the
 * interstitial; if it is not displayed, it opens the full-screen native ad screen with request
 * code 31418, whose return makes finishWithResult report an event and finish. goNext and the
 * interstitial callbacks share the flags showRequested, adDisplayed and adAttempted.
 */
package com.to.withdraw.external;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.to.base.common.MachineUtils;
import com.to.tosdk.R;
import com.to.withdraw.activity.BaseWithdrawActivity;

import sdk.core.ad.DrawAward;
import sdk.core.ad.DrawManager;
import sdk.core.ad.DrawRequest;
import sdk.core.ad.DrawResult;
import sdk.core.ad.feed.NativeAd;
import sdk.core.ad.feed.NativeAdListener;
import app.sdk.ad.base.InterstitialAd;
import core.sdk.ad.interstitial.InterstitialAdListener;
import sdk.core.app.NoInternalSplashAd;
import sdk.core.base.net.ApiClient;
import sdk.core.base.net.RequestParams;
import sdk.core.base.AppContext;
import sdk.core.base.util.Logger;
import sdk.core.base.util.TitleBarHelper;
import sdk.core.base.util.ToastUtil;
import sdk.core.withdraw.WithdrawInfoCallback;
import withdraw.WithdrawManager;
import sdk.core.withdraw.format.MoneyFormatter;
import tracker.aop.view.click.ClickTracker;

public class ToExternalRewardResultActivity extends BaseWithdrawActivity implements NoInternalSplashAd {

    public int rewardValue;
    public ImageView closeImage;
    public FrameLayout adContainer;
    public InterstitialAd interstitialAd;
    /**
     * Set once show has been called on the interstitial, whatever the outcome, so it is never
     * shown twice.
     */
    public boolean showRequested;
    /**
     * True only while a shown interstitial is on screen; the error and close callbacks reset it.
     */
    public boolean adDisplayed;
    /**
     * True once either ad path has run; after that, goNext finishes the page instead of trying
     * another ad.
     */
    public boolean adAttempted;
    /**
     * Taken at creation so the interstitial callback can measure how long the load took.
     */
    public long startTime;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startTime = System.currentTimeMillis();
        Logger.log("ExternalPopupManager", new Object[]{"ToExternalRewardResultActivity onCreate"});
        rewardValue = getIntent().getIntExtra("extra_reward_value", 0);
        setContentView(R.layout.to_activity_external_reward_result);
        initViews();
        requestRewardInfo();
        loadFeedAd();
        loadInterstitialAd();
        RequestParams.RequestParamsBuilder paramsBuilder = new RequestParams.RequestParamsBuilder();
        paramsBuilder.setEventId("9000000081");
        ApiClient.reportEvent("", paramsBuilder.build(), null);
    }

    public final void requestRewardInfo() {
        // When offline, the method shows a toast and skips the request; the reward callback
        // ignores both values it receives.
        if (!MachineUtils.isNetworkAvailable(this)) {
            ToastUtil.show(R.string.to_wd_network_error);
            return;
        }
        WithdrawManager.getInstance().getCoinsReward(rewardValue, new WithdrawInfoCallback() {
            @Override
            public void onMessage(String text) {
            }

            @Override
            public void onCoinsTotal(float total) {
            }
        });
    }

    public final void finishWithResult() {
        Logger.log("ExternalPopupManager", new Object[]{"dealFinish"});
        RequestParams.RequestParamsBuilder paramsBuilder = new RequestParams.RequestParamsBuilder();
        paramsBuilder.setEventId("9000000082");
        ApiClient.reportEvent("", paramsBuilder.build(), null);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        Logger.log("ExternalPopupManager", new Object[]{"onActivityResult"});
        super.onActivityResult(requestCode, resultCode, data);
        // Only the return from the full-screen native ad screen, started with this code in goNext,
        // ends this page; other request codes are ignored.
        if (requestCode == 31418) {
            finishWithResult();
        }
    }

    @Override
    public void onBackPressed() {
        // Back follows the same path as the close icon, so it cannot leave before the ad step has
        // run.
        goNext();
    }

    /**
     * First call with the interstitial loaded: the show sets adDisplayed and adAttempted, and the
     * page stays up under the ad. After the ad closes, adDisplayed is false, so the next call
     * finishes the page. With no interstitial, or if show returns false, both flags stay false, so
     * the full-screen screen opens and adAttempted is set. Its return ends the page through
     * onActivityResult, and any later call finishes directly.
     */
    public final void goNext() {
        Logger.log("ExternalPopupManager", new Object[]{"goNext"});
        if (!adAttempted) {
            showInterstitialAd();
        }
        if (!adDisplayed) {
            if (!adAttempted) {
                ToExternalNativeAdWithFullScreenActivity.start(this, 31418);
                adAttempted = true;
            } else {
                finishWithResult();
            }
        }
    }

    public final void initViews() {
        TitleBarHelper.setTranslucentWithAlpha(this, 0, null);
        closeImage = findViewById(R.id.close_iv);
        adContainer = findViewById(R.id.ad_lay);
        TextView rewardTipsText = findViewById(R.id.reward_tips_tv);
        TextView rmbText = findViewById(R.id.my_rmb_tv);
        String coinName = WithdrawManager.getCoinName();
        // The reward value is concatenated with the coin name (50 and the name give "50" followed
        // by the name), and Html.fromHtml renders any markup in the resource.
        rewardTipsText.setText(Html.fromHtml(getString(R.string.to_external_reward_result_tips, rewardValue + coinName)));
        int coinBalance = AppContext.getInstance().getCoinBalance();
        // The balance appears twice, once with the coin name and once converted by
        // MoneyFormatter.formatRmb.
        rmbText.setText(getString(R.string.to_external_reward_result_rmb, coinBalance + coinName,
                MoneyFormatter.formatRmb(AppContext.getInstance().getCoinBalance(),
                        10000)));
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                goNext();
            }
        });

    }

    public final void loadInterstitialAd() {
        DrawRequest.DrawRequestBuilder drawRequestBuilder = new DrawRequest.DrawRequestBuilder();
        // Uses the same position id that the popup preloaded.
        drawRequestBuilder.setPositionId("a8517f0e25ea");
        DrawRequest drawRequest = drawRequestBuilder.build();
        DrawManager.getInstance().loadInterstitialAd(this, drawRequest, new InterstitialAdListener() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd, DrawResult drawResult, boolean isAsynchronous) {
                super.onAdLoaded(interstitialAd, drawResult, isAsynchronous);
                ToExternalRewardResultActivity.this.interstitialAd = interstitialAd;
                long elapsed = System.currentTimeMillis() - startTime;
                Logger.log("ExternalPopupManager", new Object[]{"onInterstitialAdLoaded", elapsed});
                // Move on no earlier than one second after the page was opened
                if (elapsed >= 1000) {
                    if (!adAttempted) {
                        goNext();
                    }
                } else {
                    adContainer.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!adAttempted) {
                                goNext();
                            }
                        }
                    }, 1000 - elapsed);
                }
            }

            @Override
            public void onAdError(DrawAward drawAward, DrawResult drawResult) {
                super.onAdError(drawAward, drawResult);
                // After an error, interstitialAd stays null, so showInterstitialAd does nothing
                // and goNext falls back to the full-screen screen.
                adDisplayed = false;
            }

            @Override
            public void onAdShown(DrawResult drawResult) {
                super.onAdShown(drawResult);
            }

            @Override
            public void onAdClosed(DrawResult drawResult) {
                super.onAdClosed(drawResult);
                // Resetting the flag while adAttempted is already true makes the next goNext
                // finish the page; nothing here calls goNext, so the page waits for close or back.
                adDisplayed = false;
            }
        });
    }

    public final void loadFeedAd() {
        DrawRequest.DrawRequestBuilder drawRequestBuilder = new DrawRequest.DrawRequestBuilder();
        drawRequestBuilder.setPositionId("75c14723f96c");
        drawRequestBuilder.setPageName("\u4fe1\u606f\u6d41-\u79bb\u7ebf\u5956\u52b1");
        drawRequestBuilder.setStyleType(8);
        DrawRequest drawRequest = drawRequestBuilder.build();
        DrawManager.getInstance().loadNativeAd(this, drawRequest, new NativeAdListener() {
            @Override
            public void onAdLoaded(NativeAd nativeAd, DrawResult drawResult, boolean isRefresh) {
                nativeAd.show(ToExternalRewardResultActivity.this);
            }

            @Override
            public void onAdViewReady(View view) {
                // Appends the view without clearing the container first, unlike the full-screen
                // screen.
                adContainer.addView(view);
            }

            @Override
            public void onAdError(DrawAward drawAward) {
            }

            @Override
            public void onAdClicked(View view) {
            }

            @Override
            public void onAdClosed() {
                // Closing the feed ad leaves through the same path as the close icon.
                goNext();
            }
        });
    }

    /**
     * The reward value travels as an extra and is read back in onCreate.
     */
    public static void start(Activity activity, int rewardValue, int reqCode) {
        Intent intent = new Intent(activity, ToExternalRewardResultActivity.class);
        intent.putExtra("extra_reward_value", rewardValue);
        activity.startActivityForResult(intent, reqCode);
    }

    public final void showInterstitialAd() {
        Logger.log("ExternalPopupManager", new Object[]{"showInterstitialAd", showRequested});
        // When show returns false, showRequested is still set but adAttempted is not, so goNext
        // opens the full-screen screen instead of trying this ad again.
        if (!showRequested && interstitialAd != null) {
            Logger.log("ExternalPopupManager", new Object[]{"mToInterstitialAd.show"});
            showRequested = true;
            adDisplayed = interstitialAd.show(this);
            if (adDisplayed) {
                adAttempted = true;
            }
        }
    }
}
