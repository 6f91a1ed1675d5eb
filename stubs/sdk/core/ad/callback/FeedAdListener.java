package sdk.core.ad.callback;

import android.view.View;

import sdk.core.ad.DrawAward;
import sdk.core.ad.DrawResult;

/**
 * Stand-in for the ad SDK's feed (native) ad listener: loaded or failed, then the ad's view when
 * it is shown.
 */
public interface FeedAdListener {
    void onAdLoaded(FeedAd ad, DrawResult result, boolean useCache);

    void onAdViewCreated(View view);

    void onAdFailed();

    void onAward(DrawAward award);

    void onAdShow(View view);
}
