package app.sdk.service;

/** Stand-in for the mini-app SDK's default SdkService, which the host's ServiceRegistry starts with. */
public class DefaultSdkService implements SdkService {
}
