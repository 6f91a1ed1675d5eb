package core.sdk.ad.interstitial;

import app.sdk.ad.base.InterstitialAd;
import sdk.core.ad.DrawAward;
import sdk.core.ad.DrawResult;

/**
 * Stand-in for the ad SDK's interstitial listener. A failed load is told as onAdUnavailable and
 * onAdError; a closed ad as onAdDismissed, then onAdClosed.
 */
public abstract class InterstitialAdListener {
    public void onAdLoaded(InterstitialAd ad, DrawResult result, boolean cached) {
    }

    public void onAdUnavailable(DrawAward award, DrawResult result) {
    }

    public void onAdError(DrawAward award, DrawResult result) {
    }

    public void onAdShown(DrawResult result) {
    }

    public void onAdDismissed(DrawResult result) {
    }

    public void onAdClosed(DrawResult result) {
    }
}
