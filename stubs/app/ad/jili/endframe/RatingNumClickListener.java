package app.ad.jili.endframe;

/**
 * Stand-in for the novel SDK's click on the rating number of an incentive video's end frame: does
 * what the download button does.
 */
public class RatingNumClickListener extends DownloadElementClickListener {
    public RatingNumClickListener(EndFrameAdView view) {
        super(view);
    }
}
