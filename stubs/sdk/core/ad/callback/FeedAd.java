package sdk.core.ad.callback;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import sdk.core.ad.AdDialog;
import sdk.core.ad.DrawResult;

/**
 * Stand-in for the ad SDK's loaded feed ad: shown, it makes the plain ad block of AdDialog and
 * hands it to the listener to place; destroyed, the block leaves its parent.
 */
public class FeedAd {
    private final DrawResult result;
    private final FeedAdListener listener;
    private View view;

    public FeedAd(DrawResult result, FeedAdListener listener) {
        this.result = result;
        this.listener = listener;
    }

    public void show(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        view = AdDialog.view(activity, result);
        listener.onAdViewCreated(view);
        listener.onAdShow(view);
    }

    public void destroy() {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
    }
}
