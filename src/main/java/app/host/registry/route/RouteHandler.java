package app.host.registry.route;

/** Opens the host's routes. */
public interface RouteHandler {
}
