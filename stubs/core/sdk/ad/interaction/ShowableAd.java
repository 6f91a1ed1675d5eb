package core.sdk.ad.interaction;

import android.app.Activity;

import sdk.core.ad.AdDialog;
import sdk.core.ad.DrawAward;
import sdk.core.ad.DrawResult;

/**
 * Stand-in for the ad SDK's loaded interaction ad: show() puts it up in the stand-in's ad dialog
 * (sdk.core.ad.AdDialog); its closing is told as onAdClosed, a failure to show as onAdShown with
 * the outcome.
 */
public class ShowableAd {
    private final DrawResult result;
    private final AdShowListener listener;

    public ShowableAd(DrawResult result, AdShowListener listener) {
        this.result = result;
        this.listener = listener;
    }

    public void show(Activity activity) {
        boolean shown = AdDialog.show(activity, result, 0, new AdDialog.Events() {
            @Override
            public void onClosed(boolean watched) {
                listener.onAdClosed(result);
            }
        });
        if (!shown) {
            listener.onAdShown(new DrawAward(DrawAward.NO_ACTIVITY, "no live activity"), result);
        }
    }
}
