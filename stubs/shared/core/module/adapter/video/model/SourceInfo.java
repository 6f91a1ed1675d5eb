package shared.core.module.adapter.video.model;

/**
 * Stand-in for the novel SDK adapter's holder of a video source.
 */
public class SourceInfo {
    public Source source;
}
