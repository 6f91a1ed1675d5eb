package sdk.base.api;

/**
 * Stand-in for the mini-app runtime's pre-handler: a chain whose members may answer an API call before its
 * handler does; the first answer wins, and null from all lets the handler run.
 */
public class ApiPreHandler {

    public final ApiRuntime apiRuntime;
    public ApiPreHandler next;

    public ApiPreHandler(ApiRuntime apiRuntime) {
        this.apiRuntime = apiRuntime;
    }

    public void appendHandler(ApiPreHandler handler) {
        if (next == null) {
            next = handler;
        } else {
            next.appendHandler(handler);
        }
    }

    public ApiInvokeResult preHandleApi(ApiInvokeInfo apiInvokeInfo, AbsApiHandler apiHandler) {
        ApiInvokeResult result = onPreHandle(apiInvokeInfo, apiHandler);
        if (result != null || next == null) {
            return result;
        }
        return next.preHandleApi(apiInvokeInfo, apiHandler);
    }

    /**
     * This member's answer; null, the default, passes the call on.
     */
    protected ApiInvokeResult onPreHandle(ApiInvokeInfo apiInvokeInfo, AbsApiHandler apiHandler) {
        return null;
    }
}
