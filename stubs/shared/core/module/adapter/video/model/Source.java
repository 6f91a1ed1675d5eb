package shared.core.module.adapter.video.model;

/**
 * Stand-in for the novel SDK adapter's video source.
 */
public class Source {
    public String url;
}
