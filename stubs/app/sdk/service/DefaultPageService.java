package app.sdk.service;

/** Stand-in for the mini-app SDK's default PageService, which the host's ServiceRegistry starts with. */
public class DefaultPageService implements PageService {
}
