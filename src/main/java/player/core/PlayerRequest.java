package player.core;

/**
 * Marker interface for requests handled by {@link PlayerLauncher}.
 */
public interface PlayerRequest {}
