package sdk.base.api;

import com.tt.frontendapiinterface.ApiCallResult;

/** Stand-in for the mini-app runtime's outcome of an API call: whether a handler took it, and its answer. */
public class ApiInvokeResult {

    public static final ApiInvokeResult NOT_HANDLED = new ApiInvokeResult(false, null);

    public final boolean handled;
    public final ApiCallResult apiCallbackData;

    public ApiInvokeResult(boolean handled, ApiCallResult apiCallbackData) {
        this.handled = handled;
        this.apiCallbackData = apiCallbackData;
    }

    public boolean isHandled() {
        return handled;
    }

    public ApiCallResult getApiCallbackData() {
        return apiCallbackData;
    }
}
