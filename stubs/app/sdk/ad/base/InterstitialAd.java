package app.sdk.ad.base;

import android.app.Activity;

import sdk.core.ad.AdDialog;
import sdk.core.ad.DrawResult;

/**
 * Stand-in for the ad SDK's loaded interstitial: show() puts it up in the stand-in's ad dialog
 * (sdk.core.ad.AdDialog) and tells the loader's listener what becomes of it.
 */
public class InterstitialAd {
    private final DrawResult result;
    private final AdDialog.Events events;

    public InterstitialAd(DrawResult result, AdDialog.Events events) {
        this.result = result;
        this.events = events;
    }

    /** False when there is no live activity to show it in. */
    public boolean show(Activity activity) {
        return AdDialog.show(activity, result, 0, events);
    }
}
