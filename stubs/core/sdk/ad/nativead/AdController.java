package core.sdk.ad.nativead;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import sdk.core.ad.AdDialog;
import sdk.core.ad.DrawResult;

/**
 * Stand-in for the ad SDK's loaded native ad: show() makes its view (the stand-in's plain ad
 * block, sdk.core.ad.AdDialog.view) and hands it to the listener to be placed; destroy() takes it
 * out of its parent. It has no video, so pause and resume change nothing.
 */
public class AdController {
    private final DrawResult result;
    private final AdLoadListener listener;
    private View view;

    public AdController(DrawResult result, AdLoadListener listener) {
        this.result = result;
        this.listener = listener;
    }

    public void show(Activity activity) {
        view = AdDialog.view(activity, result);
        view.setOnClickListener(listener::onAdClicked);
        listener.onViewReady(view);
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
    }
}
