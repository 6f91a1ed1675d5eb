package sdk.core.ad.feed;

import core.sdk.ad.nativead.AdController;
import sdk.core.ad.DrawResult;

/**
 * Stand-in for the ad SDK's loaded native ad under the name the withdraw pages use: the native ad
 * of core.sdk.ad.nativead.AdController (loaded by DrawManager.loadNativeAd).
 */
public class NativeAd extends AdController {

    public NativeAd(DrawResult result, NativeAdListener listener) {
        super(result, listener);
    }
}
