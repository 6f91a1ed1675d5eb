package shared.core.module.player.callback;

/**
 * Stand-in for the novel SDK player's full-screen callback type.
 */
public interface FullScreenListener {
}
