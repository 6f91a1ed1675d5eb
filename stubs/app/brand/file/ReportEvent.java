package app.brand.file;

import com.tt.miniapphost.AppBrandLogger;

import sdk.base.api.context.app.util.JsonBuilder;

/**
 * Stand-in for the mini-app runtime's analytics event; the analytics service is not to be had, so report()
 * writes the event to the log.
 */
public class ReportEvent {

    public final String name;
    public final JsonBuilder params = new JsonBuilder();

    public ReportEvent(String name) {
        this.name = name;
    }

    public ReportEvent put(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public void report() {
        AppBrandLogger.i("ReportEvent", name, params.build());
    }
}
