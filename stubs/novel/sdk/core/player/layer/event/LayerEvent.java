package novel.sdk.core.player.layer.event;

/**
 * Stand-in for the novel SDK player's event as a layer sees it.
 */
public class LayerEvent {
    public final int type;
    public final String action;

    public LayerEvent(int type, String action) {
        this.type = type;
        this.action = action;
    }

    public String getAction() {
        return action;
    }
}
