package app.sdk.service;

/** Stand-in for the mini-app SDK's default LoginService, which the host's ServiceRegistry starts with. */
public class DefaultLoginService implements LoginService {
}
