package player.view.event;

/**
 * Stand-in for the Baidu player's event: a type (layers subscribe by type), an action name and
 * its arguments.
 */
public class PlayerEvent {
    public static final int TYPE_CONTROL = 1;
    public static final int TYPE_PLAYER = 4;
    /** Code the core passes to onEvent when playback reaches the end. */
    public static final int COMPLETE = 307;

    public final int type;
    public final String action;
    public int arg1;
    public int arg2;
    public Object obj;

    public PlayerEvent(int type, String action) {
        this.type = type;
        this.action = action;
    }

    public PlayerEvent(int type, String action, int arg1, int arg2, Object obj) {
        this(type, action);
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.obj = obj;
    }
}
