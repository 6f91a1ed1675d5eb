package app.ad.jili.endframe;

/**
 * Stand-in for the novel SDK's click on the download count of an incentive video's end frame: does
 * what the download button does.
 */
public class CommentClickListener extends DownloadElementClickListener {
    public CommentClickListener(EndFrameAdView view) {
        super(view);
    }
}
