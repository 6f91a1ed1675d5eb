package player.view.session;

/**
 * Stand-in for the Baidu player's manager: owns the one shared holder.
 */
public final class PlayerManager {
    public static final PlayerManagerHolder holder = new PlayerManagerHolder();
}
