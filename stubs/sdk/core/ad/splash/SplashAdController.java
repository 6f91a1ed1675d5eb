package sdk.core.ad.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.to.base.common.MachineUtils;

import adsdk.core.ad.callback.AdListener;
import sdk.core.ad.DrawAward;
import sdk.core.ad.DrawManager;
import sdk.core.ad.DrawRequest;
import sdk.core.ad.DrawResult;
import sdk.core.request.AdRequest;
import sdk.core.request.model.splash.SplashAd;

/**
 * Stand-in for the ad SDK's splash controller (the ad networks can't be had here). Without a
 * network a load fails at once. Otherwise it asks the ad stand-in (DrawManager) for the first
 * screen's ad, whose answer goes to the listener (loaded with the ad to show, or failed), and for
 * the second screen's, when a request is given, which is kept: showResult shows it in the frame
 * once the first is over. pause and resume hold the count-down of the ad on screen.
 */
public class SplashAdController {
    public static final int NO_NETWORK = 3;

    private SplashAd current;
    private SplashAd next;

    public void load(Activity activity, AdRequest request, AdRequest secondRequest, ViewGroup container, final AdListener listener) {
        if (!MachineUtils.isNetworkAvailable(activity)) {
            listener.onAdFailed(new DrawAward(NO_NETWORK, "no network"), new DrawResult(drawRequest(request), 0));
            return;
        }
        DrawManager.getInstance().answer(drawRequest(request), new DrawManager.Answer() {
            @Override
            public void onServed(DrawResult result, boolean cached) {
                current = new SplashAd(result, listener);
                listener.onAdLoaded(current, result);
            }

            @Override
            public void onFailed(DrawAward award, DrawResult result) {
                listener.onAdFailed(award, result);
            }
        });
        if (secondRequest != null) {
            DrawManager.getInstance().answer(drawRequest(secondRequest), new DrawManager.Answer() {
                @Override
                public void onServed(DrawResult result, boolean cached) {
                    next = new SplashAd(result, listener);
                }

                @Override
                public void onFailed(DrawAward award, DrawResult result) {
                }
            });
        }
    }

    /**
     * Shows the second screen's ad, if one was served and not shown yet; false when there is none.
     */
    public boolean showResult(Activity activity, ViewGroup container) {
        if (next == null) {
            return false;
        }
        current = next;
        next = null;
        current.show(activity, container);
        return true;
    }

    public void pause() {
        if (current != null) {
            current.pause();
        }
    }

    public void resume() {
        if (current != null) {
            current.resume();
        }
    }

    private static DrawRequest drawRequest(AdRequest request) {
        return new DrawRequest.DrawRequestBuilder()
                .setPositionId(request.positionId)
                .setName(request.description)
                .setSize(request.width, request.height)
                .build();
    }
}
