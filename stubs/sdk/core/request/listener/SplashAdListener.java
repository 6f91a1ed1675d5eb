package sdk.core.request.listener;

import sdk.core.ad.DrawAward;
import sdk.core.ad.DrawResult;
import sdk.core.request.model.splash.SplashAd;

/**
 * Stand-in for the ad SDK's listener of a cold-start splash load (see SplashAdLoader).
 */
public interface SplashAdListener {
    void onAdRequest(DrawResult drawResult);

    void onAdLoaded(SplashAd ad, DrawResult drawResult);

    void onAdShown(DrawResult drawResult);

    void onAdClicked(DrawResult drawResult);

    void onAdDismissed(DrawResult drawResult);

    void onAdError(DrawAward award, DrawResult drawResult);
}
