package core.sdk.ad.exit;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import sdk.core.ad.AdDialog;
import sdk.core.ad.DrawResult;

/**
 * Stand-in for the ad SDK's exit-page ad (loaded by DrawManager). show() hands its view, the plain
 * ad block of AdDialog with a close button, to the listener; the button or a back press closes
 * it, once.
 */
public class ExitAd {
    private final DrawResult result;
    private final ExitAdListener listener;
    private boolean shown;
    private boolean closed;

    public ExitAd(DrawResult result, ExitAdListener listener) {
        this.result = result;
        this.listener = listener;
    }

    public void show(Activity activity) {
        LinearLayout view = new LinearLayout(activity);
        view.setOrientation(LinearLayout.VERTICAL);
        view.addView(AdDialog.view(activity, result), new LinearLayout.LayoutParams(-1, -2));
        Button close = new Button(activity);
        close.setText("关闭");
        close.setOnClickListener(v -> close());
        view.addView(close);
        shown = true;
        listener.onViewReady(view);
        listener.onViewShown(view);
    }

    /** A shown ad takes the back press and closes; otherwise the page handles it. */
    public boolean onBackPressed() {
        if (!shown || closed) {
            return false;
        }
        close();
        return true;
    }

    private void close() {
        if (!closed) {
            closed = true;
            listener.onAdClosed();
        }
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
        closed = true;
    }
}
