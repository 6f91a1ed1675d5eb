package app.ad.jili.endframe;

/**
 * Stand-in for the novel SDK's click on the description of an incentive video's end frame: does
 * what the download button does.
 */
public class ContentClickListener extends DownloadElementClickListener {
    public ContentClickListener(EndFrameAdView view) {
        super(view);
    }
}
