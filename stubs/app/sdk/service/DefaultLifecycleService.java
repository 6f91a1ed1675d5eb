package app.sdk.service;

/** Stand-in for the mini-app SDK's default LifecycleService, which the host's ServiceRegistry starts with. */
public class DefaultLifecycleService implements LifecycleService {
}
