package sdk.base.api;

import org.json.JSONObject;

/** Stand-in for the mini-app runtime's call of an API: its name and JSON parameters. */
public class ApiInvokeInfo {

    public final String apiName;
    public final JSONObject params;

    public ApiInvokeInfo(String apiName, JSONObject params) {
        this.apiName = apiName;
        this.params = params;
    }

    public String getApiName() {
        return apiName;
    }
}
