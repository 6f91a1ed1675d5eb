package shared.core.module.adapter.video.model;

import player.view.core.PlayerCore;

/**
 * Stand-in for the novel SDK adapter's wrapper of a player kernel.
 */
public class PlayerStateWrapper {
    public final PlayerCore core;

    public PlayerStateWrapper(PlayerCore core) {
        this.core = core;
    }
}
