package app.ad.jili.endframe;

/**
 * Stand-in for the novel SDK's click on the app name of an incentive video's end frame: does what
 * the download button does.
 */
public class NameClickListener extends DownloadElementClickListener {
    public NameClickListener(EndFrameAdView view) {
        super(view);
    }
}
