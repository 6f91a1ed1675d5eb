package app.sdk.common.net;

import org.json.JSONObject;

import sdk.core.base.net.ApiClient;

/**
 * 同步请求的应答：code、msg 与 data（JSON 文本）。
 */
public class ApiResponse {
    public int code;
    public String msg;
    public String data;

    public ApiResponse(JSONObject response) {
        code = response.optInt("code", ApiClient.CODE_BAD_RESPONSE);
        msg = response.optString("msg");
        Object value = response.opt("data");
        data = value == null || value == JSONObject.NULL ? null : value.toString();
    }

    /** The server answered and has data for it. */
    public boolean isSuccess() {
        return code == ApiClient.CODE_OK && data != null;
    }
}
