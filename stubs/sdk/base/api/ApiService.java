package sdk.base.api;

import sdk.base.api.context.app.AppContext;

/** Stand-in for the mini-app runtime's API service of an app context: it gives the runtime its calls go to. */
public abstract class ApiService {

    public final AppContext context;

    public ApiService(AppContext context) {
        this.context = context;
    }

    public abstract void registerApiPreHandlers(ApiPreHandler[] customizeApiPreHandlers);

    public abstract ApiRuntime getApiRuntime();
}
