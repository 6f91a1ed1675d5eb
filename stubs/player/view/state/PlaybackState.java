package player.view.state;

/**
 * Stand-in for the Baidu player's playback record: the url and the last position and duration.
 */
public class PlaybackState {
    public String url;
    public int position;
    public int duration;
}
