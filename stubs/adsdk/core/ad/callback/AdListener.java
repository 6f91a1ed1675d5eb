package adsdk.core.ad.callback;

import android.view.View;

import app.sdk.ad.base.InterstitialAd;
import sdk.core.ad.DrawAward;
import sdk.core.ad.DrawResult;
import sdk.core.request.display.render.AdDisplay;

/**
 * Stand-in for the ad SDK's general ad listener (splash, interstitial and banner loads), every
 * moment a no-op by default. An interstitial loaded through it is told onAdLoaded and onAdReady, a
 * failure onAdError and onAdFailed, a close onAdDismissed and onAdClosed. A banner is told
 * onAdLoaded(AdView, View) and onAdShown(View), or onAdFailed(DrawAward).
 */
public interface AdListener {
    default void onAdLoaded(InterstitialAd ad, DrawResult result, boolean cached) {
    }

    default void onAdReady(DrawResult result) {
    }

    default void onAdError(DrawResult result) {
    }

    default void onAdFailed(DrawAward award, DrawResult result) {
    }

    default void onAdShown(DrawResult result) {
    }

    default void onAdClicked(DrawResult result) {
    }

    default void onAdSkipped(DrawResult result) {
    }

    default void onAdRewarded(DrawAward award, DrawResult result) {
    }

    default void onAdFinished(DrawResult result) {
    }

    default void onAdFinished(DrawResult result, DrawAward award) {
    }

    default void onAdDismissed(DrawResult result) {
    }

    default void onAdClosed(DrawResult result) {
    }

    default void onAdLoaded(AdDisplay ad, DrawResult result) {
    }

    default void onAdLoaded(AdView ad, View view) {
    }

    default void onAdShown(View view) {
    }

    default void onAdClicked() {
    }

    default void onAdFailed(DrawAward error) {
    }
}
