package tracker.aop.view.click;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.RadioGroup;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * 全埋点：点击、选择、触摸和网页加载由各监听器开头调用这里记录。
 * Clicks, list items and radio groups go to the Sensors SDK's auto-track helper; touches and web
 * pages, for which it has no hook, go to the log under the tag "ClickTracker", naming the view by
 * its id entry.
 */
public class ClickTracker {

    public static void trackClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static void track(View view) {
        trackClick(view);
    }

    public static void trackViewClick(View view) {
        trackClick(view);
    }

    public static void track(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            Log.d("ClickTracker", "touch " + event.getRawX() + "," + event.getRawY());
        }
    }

    public static void trackItemSelected(AdapterView<?> parent, View view, int position, long id) {
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    public static void trackCheckedChanged(RadioGroup group, int checkedId) {
        SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
    }

    public static void trackWebView(WebViewClient client, WebView view, String url) {
        record("page_finished " + url, view);
    }

    public static void trackWebView(WebViewClient client, WebView view, String url, Bitmap favicon) {
        record("page_started " + url, view);
    }

    public static void onPageStarted(WebViewClient client, WebView view, String url, Bitmap favicon) {
        trackWebView(client, view, url, favicon);
    }

    public static void onPageFinished(WebViewClient client, WebView view, String url) {
        trackWebView(client, view, url);
    }

    private static void record(String action, View view) {
        String name = "null";
        if (view != null) {
            name = view.getClass().getSimpleName();
            if (view.getId() != View.NO_ID) {
                try {
                    name += " " + view.getResources().getResourceEntryName(view.getId());
                } catch (RuntimeException e) {
                    // An id made in code has no resource entry.
                    name += " " + view.getId();
                }
            }
        }
        Log.d("ClickTracker", action + " " + name);
    }
}
