package player.view.render;

/**
 * Stand-in for the Baidu player kernel's callback: what the core reports to its player.
 */
public interface PlayerCallback {
    void onVideoStart();

    void onVideoSizeChanged(int width, int height, int sarNum, int sarDen);

    void onPrepared();

    void onBufferingUpdate(int percent);

    boolean onError(int what, int extra, Object data);

    boolean onEvent(int type, int position, Object obj);

    boolean onInfo(int code, int extra, Object info);
}
