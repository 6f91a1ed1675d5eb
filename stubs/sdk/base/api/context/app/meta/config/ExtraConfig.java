package sdk.base.api.context.app.meta.config;

/** Stand-in for the mini-app runtime's extra configuration of an app; no member is used. */
public class ExtraConfig {
}
