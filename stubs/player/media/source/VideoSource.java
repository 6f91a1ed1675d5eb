package player.media.source;

import java.util.HashMap;

import video.kernel.core.series.api.data.model.PlayerHandle;

/**
 * Stand-in for the Baidu player's video source: its options and the handle made for it.
 */
public class VideoSource {
    public final HashMap<String, String> options = new HashMap<>();
    public PlayerHandle handle;
}
