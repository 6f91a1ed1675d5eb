package app.ad.jili.endframe;

import android.text.TextUtils;
import android.view.View;

import novel.common.ui.theme.resource.ResourceUtil;
import tracker.aop.view.click.ClickTracker;

/**
 * Stand-in for the novel SDK's click on the link button of an incentive video's end frame: opens
 * the ad's link.
 */
public class LinkButtonClickListener implements View.OnClickListener {
    public final EndFrameAdView view;

    public LinkButtonClickListener(EndFrameAdView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        ClickTracker.trackClick(v);
        if (!TextUtils.isEmpty(view.linkUrl)) {
            ResourceUtil.openUrl(view.linkUrl);
        }
    }
}
