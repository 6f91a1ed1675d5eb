package player.core;

/**
 * Base options class passed to {@link PlayerLauncher}.
 */
public abstract class PlayerOptions {}
