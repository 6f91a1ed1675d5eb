package app.sdk.service;

/** Stand-in for the mini-app SDK's default DeviceService, which the host's ServiceRegistry starts with. */
public class DefaultDeviceService implements DeviceService {
}
