package core.sdk.ad.interaction;

import sdk.core.ad.DrawAward;
import sdk.core.ad.DrawResult;

/**
 * Stand-in for the ad SDK's interaction (pop-up) ad listener. As with the SDK's other listeners
 * (DrawCallback.onDrawLoaded, InterstitialAdListener.onAdUnavailable), the call that hands a
 * DrawAward tells an outcome without an ad on screen: onAdShown(award, result) is the slot's turn
 * ending with no ad to show (none served, or no live activity to show it in). An ad that was
 * shown ends with onAdClosed.
 */
public abstract class AdShowListener {
    public void onAdLoaded(ShowableAd ad, DrawResult result, boolean cached) {
    }

    public void onAdClosed(DrawResult result) {
    }

    public void onAdShown(DrawAward award, DrawResult result) {
    }
}
