package core.sdk.ad.nativead;

import android.view.View;

import sdk.core.ad.DrawAward;
import sdk.core.ad.DrawResult;

/**
 * Stand-in for the ad SDK's native (feed) ad listener: loaded (with its controller), failed
 * (with the outcome), the ad's view ready to be placed, clicked, closed.
 */
public interface AdLoadListener {
    void onAdLoaded(AdController controller, DrawResult result, boolean cached);

    void onAdClosed();

    void onAdClicked(View adView);

    void onAdError(DrawAward award);

    void onViewReady(View adView);
}
