package video.player.kernel.model.state;

/**
 * Stand-in for the Baidu video kernel's player status.
 */
public enum PlayerStatus {
    IDLE, PREPARING, PREPARED, PLAYING, PAUSE, COMPLETE, STOP, ERROR;

    public boolean isPlaying() {
        return this == PLAYING;
    }

    public boolean isReady() {
        return this == PREPARED || this == PLAYING || this == PAUSE || this == COMPLETE;
    }
}
