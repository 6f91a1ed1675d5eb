package sdk.base.api.context.app.util;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the mini-app runtime's builder of a JSON object. */
public class JsonBuilder {

    public final JSONObject json = new JSONObject();

    public JsonBuilder put(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    public JSONObject build() {
        return json;
    }
}
