package app.host.registry.route;

/** The route handler the registry starts with. */
public class DefaultRouteHandler implements RouteHandler {
}
