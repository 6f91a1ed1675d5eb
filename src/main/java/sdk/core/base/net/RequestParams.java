package sdk.core.base.net;

import java.util.HashMap;
import java.util.Map;

/**
 * Fields of one event report (see ApiClient.reportEvent). Only the fields that were set are sent.
 */
public class RequestParams {

    public final Map<String, Object> values;

    public RequestParams(Map<String, Object> values) {
        this.values = values;
    }

    public static class RequestParamsBuilder {
        public final Map<String, Object> values = new HashMap<>();

        public RequestParamsBuilder setEventId(String eventId) {
            values.put("eventId", eventId);
            return this;
        }

        public RequestParamsBuilder setEventName(String eventName) {
            values.put("eventName", eventName);
            return this;
        }

        public RequestParamsBuilder setScene(String scene) {
            values.put("scene", scene);
            return this;
        }

        public RequestParamsBuilder setAppId(String appId) {
            values.put("appId", appId);
            return this;
        }

        public RequestParamsBuilder setCode(String code) {
            values.put("code", code);
            return this;
        }

        public RequestParamsBuilder setAction(String action) {
            values.put("action", action);
            return this;
        }

        public RequestParamsBuilder setMessage(String message) {
            values.put("message", message);
            return this;
        }

        public RequestParams build() {
            return new RequestParams(new HashMap<>(values));
        }
    }

    public static class Builder extends RequestParamsBuilder {
    }
}
