package reading.app.main.ad.data.model;

/**
 * Stand-in for the novel SDK's ad material description.
 */
public class AdMeta {
    /** The end frame's layout: 1 horizontal, 2 vertical. */
    public static class Layout {
        public int orientation;
    }
}
