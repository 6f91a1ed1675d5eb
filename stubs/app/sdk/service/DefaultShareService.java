package app.sdk.service;

/** Stand-in for the mini-app SDK's default ShareService, which the host's ServiceRegistry starts with. */
public class DefaultShareService implements ShareService {
}
