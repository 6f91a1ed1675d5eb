package app.analytics.event;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import uc250.ads.tracking.SensorsTracker;

/**
 * 统计事件：create(name) 建事件，put 加属性，send/report 上报。
 * The event and its properties go to the Sensors SDK (SensorsTracker), which drops them until the
 * statement is agreed.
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
        SensorsTracker.getInstance().track(name, properties);
    }

    public void report() {
        send();
    }
}
