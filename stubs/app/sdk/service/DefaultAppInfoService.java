package app.sdk.service;

/** Stand-in for the mini-app SDK's default AppInfoService, which the host's ServiceRegistry starts with. */
public class DefaultAppInfoService implements AppInfoService {
}
