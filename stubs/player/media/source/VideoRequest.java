package player.media.source;

import player.core.PlayerRequest;

/**
 * Stand-in for the Baidu player's request to play one source.
 */
public class VideoRequest implements PlayerRequest {
    public final VideoSource source;

    public VideoRequest(VideoSource source) {
        this.source = source;
    }
}
