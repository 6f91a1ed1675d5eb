package com.tt.frontendapiinterface;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the mini-app runtime's result of an API call as its JS side reads it: a JSON object whose
 * "errMsg" is "api:ok" or "api:fail reason", with the data of a success or the "errCode" of a failure.
 */
public final class ApiCallResult {

    public final JSONObject json;

    public ApiCallResult(JSONObject json) {
        this.json = json;
    }

    public boolean isFail() {
        return json.optString("errMsg").contains(":fail");
    }

    @Override
    public String toString() {
        return json.toString();
    }

    public static final class Builder {

        public final JSONObject json;

        public Builder(String errMsg, JSONObject data, int errCode) {
            try {
                json = data == null ? new JSONObject() : new JSONObject(data.toString());
                json.put("errMsg", errMsg);
                if (errCode != 0) {
                    json.put("errCode", errCode);
                }
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }

        public static Builder createOk(String apiName) {
            return new Builder(apiName + ":ok", null, 0);
        }

        public static Builder createOkWithData(String apiName, JSONObject data) {
            return new Builder(apiName + ":ok", data, 0);
        }

        /**
         * An errCode of 0 is left out.
         */
        public static Builder createFail(String apiName, String reason, int errCode) {
            return new Builder(apiName + ":fail " + reason, null, errCode);
        }

        public ApiCallResult build() {
            return new ApiCallResult(json);
        }

        @Override
        public String toString() {
            return json.toString();
        }
    }
}
