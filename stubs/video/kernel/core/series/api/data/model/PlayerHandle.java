package video.kernel.core.series.api.data.model;

/**
 * Stand-in for the Baidu video kernel's handle of one video to play.
 */
public class PlayerHandle {
    public String url;

    public PlayerHandle(String url) {
        this.url = url;
    }
}
