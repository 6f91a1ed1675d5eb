package app.miniapp.runtime.params;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the mini-app runtime's parsed arguments of an API call; missing or broken ones read as empty. */
public class JsonParams {

    public final JSONObject jsonObject;

    public JsonParams(String args) {
        JSONObject parsed;
        try {
            parsed = new JSONObject(args == null ? "{}" : args);
        } catch (JSONException e) {
            parsed = new JSONObject();
        }
        jsonObject = parsed;
    }

    public JSONObject getJsonObject() {
        return jsonObject;
    }
}
