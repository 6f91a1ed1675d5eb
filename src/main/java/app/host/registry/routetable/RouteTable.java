package app.host.registry.routetable;

/** The host's table of routes. */
public interface RouteTable {
}
