package sdk.core.request.display.render;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Stand-in for the ad SDK's loaded ad that shows itself in a page's frame (see SplashAd).
 */
public interface AdDisplay {
    void show(Activity activity, ViewGroup container);
}
