package shared.core.module.adapter.video.model;

import video.kernel.core.series.api.data.model.PlayerHandle;

/**
 * Stand-in for the novel SDK adapter's wrapper of a player handle.
 */
public class PlayerWrapper {
    public final PlayerHandle playerHandle;

    public PlayerWrapper(PlayerHandle playerHandle) {
        this.playerHandle = playerHandle;
    }
}
