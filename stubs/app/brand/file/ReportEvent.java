package app.brand.file;

import com.tt.miniapphost.AppBrandLogger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the mini-app runtime's analytics event; the analytics service is not to be had, so report()
 * writes the event to the log.
 */
public class ReportEvent {

    public final String name;
    public final JSONObject params = new JSONObject();

    public ReportEvent(String name) {
        this.name = name;
    }

    public ReportEvent put(String key, Object value) {
        try {
            params.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    public void report() {
        AppBrandLogger.i("ReportEvent", name, params);
    }
}
