package sdk.core.ad;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Part of the ad SDK stand-in: how a served ad shows. It is a plain full-screen dialog naming the
 * slot and the ad; its button closes it. A rewarded ad counts its video down second by second and
 * is watched once the count reaches zero.
 */
public final class AdDialog {

    /** What happens to a shown ad; each one is told once at most. */
    public interface Events {
        default void onShown() {
        }

        default void onClicked() {
        }

        default void onWatched() {
        }

        default void onClosed(boolean watched) {
        }
    }

    private AdDialog() {
    }

    /**
     * Shows the ad of result in activity. seconds is the length of a rewarded video, 0 for an ad
     * that rewards nothing. Returns false, showing nothing, without a live activity.
     */
    public static boolean show(Activity activity, DrawResult result, final int seconds, final Events events) {
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(Color.BLACK);
        TextView body = view(activity, result);
        body.setOnClickListener(v -> events.onClicked());
        root.addView(body, new LinearLayout.LayoutParams(-1, 0, 1f));
        final TextView count = new TextView(activity);
        count.setTextColor(Color.WHITE);
        count.setGravity(Gravity.CENTER);
        root.addView(count, new LinearLayout.LayoutParams(-1, -2));
        Button close = new Button(activity);
        close.setText("关闭");
        close.setOnClickListener(v -> dialog.dismiss());
        root.addView(close, new LinearLayout.LayoutParams(-1, -2));
        dialog.setContentView(root);

        final Handler handler = new Handler(Looper.getMainLooper());
        final boolean[] watched = {seconds <= 0};
        Runnable tick = new Runnable() {
            int left = seconds;

            @Override
            public void run() {
                if (left > 0) {
                    count.setText(left + " 秒后获得奖励");
                    left--;
                    handler.postDelayed(this, 1000);
                } else {
                    count.setText("已获得奖励");
                    watched[0] = true;
                    events.onWatched();
                }
            }
        };
        dialog.setOnDismissListener(d -> {
            handler.removeCallbacks(tick);
            events.onClosed(watched[0]);
        });
        dialog.show();
        events.onShown();
        if (seconds > 0) {
            tick.run();
        }
        return true;
    }

    /**
     * The ad's content: a plain block naming the slot and the ad, in the request's size and
     * background colour (light grey when it gives none).
     */
    public static TextView view(Context context, DrawResult result) {
        DrawRequest request = result.request;
        TextView text = new TextView(context);
        text.setText("广告 · " + (request.name == null ? request.id : request.name) + " #" + result.serial);
        text.setGravity(Gravity.CENTER);
        text.setTextColor(Color.DKGRAY);
        text.setBackgroundColor(request.backgroundColor != 0 ? request.backgroundColor : Color.LTGRAY);
        text.setPadding(request.marginX, request.marginY, request.marginX, request.marginY);
        if (request.width > 0) {
            text.setWidth(request.width);
        }
        if (request.height > 0) {
            text.setHeight(request.height);
        }
        return text;
    }
}
