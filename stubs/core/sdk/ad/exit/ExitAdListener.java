package core.sdk.ad.exit;

import android.view.View;

import sdk.core.ad.DrawAward;
import sdk.core.ad.DrawResult;

/**
 * Stand-in for the ad SDK's listener of the exit page's ad: loaded or failed, then its view is
 * ready and shown, then it is closed.
 */
public interface ExitAdListener {
    void onAdLoaded(ExitAd ad, DrawResult result, boolean cached);

    void onAdFailed(DrawAward award);

    void onViewReady(View view);

    void onViewShown(View view);

    void onAdClosed();
}
