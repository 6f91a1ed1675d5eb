package app.sdk.service;

/** Stand-in for the mini-app SDK's default LocationService, which the host's ServiceRegistry starts with. */
public class DefaultLocationService implements LocationService {
}
