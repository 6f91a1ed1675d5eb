package app.sdk.service;

/** Stand-in for the mini-app SDK's default KeyboardService, which the host's ServiceRegistry starts with. */
public class DefaultKeyboardService implements KeyboardService {
}
