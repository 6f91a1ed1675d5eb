package sdk.core.request.model.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import adsdk.core.ad.callback.AdListener;
import sdk.core.ad.AdDialog;
import sdk.core.ad.DrawResult;
import sdk.core.request.display.render.AdDisplay;

/**
 * Stand-in for the ad SDK's splash ad (the ad networks can't be had here): the served ad's plain
 * block (AdDialog.view) filling the splash page's frame, with a "跳过 n" button counting down its
 * five seconds. Showing tells the listener shown, a tap on the ad clicked; the end of the count-down
 * finished and dismissed, the skip button dismissed. The count-down stops while paused.
 */
public class SplashAd implements AdDisplay {
    public static final int SECONDS = 5;

    private final DrawResult result;
    private final AdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TextView skip;
    private int left = SECONDS;
    private boolean showing;

    public SplashAd(DrawResult result, AdListener listener) {
        this.result = result;
        this.listener = listener;
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (left <= 0) {
                listener.onAdFinished(result);
                dismiss();
                return;
            }
            skip.setText("跳过 " + left--);
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    public void show(Activity activity, ViewGroup container) {
        container.removeAllViews();
        TextView ad = AdDialog.view(activity, result);
        ad.setOnClickListener(v -> listener.onAdClicked(result));
        container.addView(ad, new FrameLayout.LayoutParams(-1, -1));
        skip = new TextView(activity);
        skip.setTextColor(Color.WHITE);
        skip.setBackgroundColor(0x99000000);
        skip.setPadding(24, 12, 24, 12);
        skip.setOnClickListener(v -> dismiss());
        container.addView(skip, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        showing = true;
        listener.onAdShown(result);
        tick.run();
    }

    public void pause() {
        handler.removeCallbacks(tick);
    }

    public void resume() {
        if (showing) {
            handler.removeCallbacks(tick);
            handler.postDelayed(tick, 1000);
        }
    }

    private void dismiss() {
        handler.removeCallbacks(tick);
        showing = false;
        listener.onAdDismissed(result);
    }
}
