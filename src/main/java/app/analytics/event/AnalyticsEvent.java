package app.analytics.event;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 统计事件：create(name) 建事件，put 加属性，send/report 上报。
 * The event and its properties are written to the log under the tag "AnalyticsEvent".
 */
public class AnalyticsEvent {

    public final String name;
    public final JSONObject properties = new JSONObject();

    public AnalyticsEvent(String name) {
        this.name = name;
    }

    public static AnalyticsEvent create(String name) {
        return new AnalyticsEvent(name);
    }

    public static AnalyticsEvent of(String name) {
        return create(name);
    }

    public static AnalyticsEvent track(String name) {
        return create(name);
    }

    public static AnalyticsEvent event(String name) {
        return create(name);
    }

    public AnalyticsEvent put(String key, Object value) {
        try {
            properties.put(key, value);
        } catch (JSONException e) {
            // A key is never null here, and JSONObject rejects only non-finite numbers.
            Log.w("AnalyticsEvent", e);
        }
        return this;
    }

    /**
     * 停留时长（毫秒）。
     */
    public void setDuration(long duration) {
        put("duration", duration);
    }

    public void setValue(long value) {
        setDuration(value);
    }

    public void add(long value) {
        setDuration(value);
    }

    public void send() {
        Log.i("AnalyticsEvent", name + " " + properties);
    }

    public void report() {
        send();
    }
}
