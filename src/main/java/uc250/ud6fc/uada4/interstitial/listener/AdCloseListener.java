/*
 * Ad listener that adds one behaviour: when an ad closes, it posts an event message with code 267.
 */
package uc250.ud6fc.uada4.interstitial.listener;

import app.common.core.event.EventBusUtil;
import app.common.core.event.EventMessage;
import sdk.core.ad.DrawResult;
import adsdk.core.ad.callback.AdListener;

public class AdCloseListener implements AdListener {
    @Override
    public void onAdClosed(DrawResult result) {
        EventBusUtil.post(new EventMessage(267));
    }
}
