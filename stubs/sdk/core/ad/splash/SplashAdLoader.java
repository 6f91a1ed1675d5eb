package sdk.core.ad.splash;

import android.app.Activity;
import android.view.ViewGroup;

import adsdk.core.ad.callback.AdListener;
import sdk.core.ad.DrawAward;
import sdk.core.ad.DrawResult;
import sdk.core.request.AdRequest;
import sdk.core.request.display.render.AdDisplay;
import sdk.core.request.listener.SplashAdListener;
import sdk.core.request.model.splash.SplashAd;

/**
 * Stand-in for the ad SDK's cold-start splash loader: SplashAdController under the names the
 * launcher uses, telling a SplashAdListener (the request answered, then loaded or error).
 */
public class SplashAdLoader extends SplashAdController {

    public void load(Activity activity, AdRequest request, AdRequest secondRequest, ViewGroup container, final SplashAdListener listener) {
        load(activity, request, secondRequest, container, new AdListener() {
            @Override
            public void onAdLoaded(AdDisplay ad, DrawResult result) {
                listener.onAdRequest(result);
                listener.onAdLoaded((SplashAd) ad, result);
            }

            @Override
            public void onAdFailed(DrawAward award, DrawResult result) {
                listener.onAdRequest(result);
                listener.onAdError(award, result);
            }

            @Override
            public void onAdShown(DrawResult result) {
                listener.onAdShown(result);
            }

            @Override
            public void onAdClicked(DrawResult result) {
                listener.onAdClicked(result);
            }

            @Override
            public void onAdDismissed(DrawResult result) {
                listener.onAdDismissed(result);
            }
        });
    }

    public boolean tryShowNext(Activity activity, ViewGroup container) {
        return showResult(activity, container);
    }

    public void onPause() {
        pause();
    }

    public void onResume() {
        resume();
    }
}
