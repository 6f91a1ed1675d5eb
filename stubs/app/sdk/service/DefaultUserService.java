package app.sdk.service;

/** Stand-in for the mini-app SDK's default UserService, which the host's ServiceRegistry starts with. */
public class DefaultUserService implements UserService {
}
