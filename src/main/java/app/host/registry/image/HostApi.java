package app.host.registry.image;

/** The host's own API. */
public interface HostApi {
}
