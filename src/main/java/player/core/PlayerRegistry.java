package player.core;

/**
 * Holds the shared {@link PlayerLauncher} instance.
 */
public abstract class PlayerRegistry {
    /**
     * Created once when the class loads, with null options, and shared by every caller.
     */
    public static final PlayerLauncher launcher = new PlayerLauncher(/* options */ null);

}
