package app.sdk.service;

/** Stand-in for the mini-app SDK's default NavigatorService, which the host's ServiceRegistry starts with. */
public class DefaultNavigatorService implements NavigatorService {
}
