package app.sdk.service;

/** Stand-in for the mini-app SDK's HostPreferences, a service the host may give the runtime; no member is called here. */
public interface HostPreferences {
}
