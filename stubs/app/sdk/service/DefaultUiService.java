package app.sdk.service;

/** Stand-in for the mini-app SDK's default UiService, which the host's ServiceRegistry starts with. */
public class DefaultUiService implements UiService {
}
