package sdk.core.ad.feed;

import android.view.View;

import core.sdk.ad.nativead.AdController;
import core.sdk.ad.nativead.AdLoadListener;
import sdk.core.ad.DrawResult;

/**
 * Stand-in for the ad SDK's native ad listener under the names the withdraw pages use: the native
 * ad listener of core.sdk.ad.nativead.AdLoadListener.
 */
public abstract class NativeAdListener implements AdLoadListener {

    public abstract void onAdLoaded(NativeAd ad, DrawResult result, boolean isRefresh);

    public abstract void onAdViewReady(View view);

    @Override
    public void onAdLoaded(AdController controller, DrawResult result, boolean cached) {
        onAdLoaded((NativeAd) controller, result, cached);
    }

    @Override
    public void onViewReady(View adView) {
        onAdViewReady(adView);
    }
}
