package sdk.base.api.context.app;

/**
 * Stand-in for the mini-app runtime's context of one app, which its API service and runtime are made for
 * (BaseAppContext is the one kind); no member is called.
 */
public interface AppContext {
}
