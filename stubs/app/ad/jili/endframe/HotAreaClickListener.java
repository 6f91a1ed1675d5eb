package app.ad.jili.endframe;

/**
 * Stand-in for the novel SDK's click on the top-right hot area of an incentive video's end frame:
 * does what the download button does.
 */
public class HotAreaClickListener extends DownloadElementClickListener {
    public HotAreaClickListener(EndFrameAdView view) {
        super(view);
    }
}
