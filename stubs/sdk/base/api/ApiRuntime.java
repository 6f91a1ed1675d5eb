package sdk.base.api;

import sdk.base.api.context.app.AppContext;

/** Stand-in for the mini-app runtime's interface of what takes a mini-app's API calls, with its app context. */
public interface ApiRuntime {

    ApiInvokeResult handleApiInvoke(ApiInvokeInfo apiInvokeInfo);

    AppContext getContext();
}
