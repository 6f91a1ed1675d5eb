package sdk.base.api;

import com.tt.frontendapiinterface.ApiCallResult;

import org.json.JSONObject;

/** Stand-in for the mini-app runtime's handler of one API call, which answers "name:ok" with data or "name:fail reason". */
public abstract class AbsApiHandler {

    public final ApiRuntime apiRuntime;
    public final ApiInfos apiInfo;
    public ApiInvokeInfo apiInvokeInfo;

    public AbsApiHandler(ApiRuntime apiRuntime, ApiInfos apiInfo) {
        this.apiRuntime = apiRuntime;
        this.apiInfo = apiInfo;
    }

    public void attachApiInvokeInfo(ApiInvokeInfo apiInvokeInfo) {
        this.apiInvokeInfo = apiInvokeInfo;
    }

    public abstract ApiInvokeResult handleApi(ApiInvokeInfo apiInvokeInfo);

    protected ApiInvokeResult ok(JSONObject data) {
        return new ApiInvokeResult(true, ApiCallResult.Builder.createOkWithData(apiInfo.apiName, data).build());
    }

    protected ApiInvokeResult fail(String reason) {
        return new ApiInvokeResult(true, ApiCallResult.Builder.createFail(apiInfo.apiName, reason, 0).build());
    }
}
