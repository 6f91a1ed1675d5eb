package uc250.ud6fc.uada4.interstitial.listener;

import app.base.support.event.EventBusUtil;
import app.base.support.event.EventMessage;
import app.sdk.ad.DrawResult;
import app.sdk.ad.base.AdListener;

/**
 * Every ad close posts event code 267. Subclasses must call super.onAdClosed to keep this.
 */
public class AdCloseListener extends AdListener {
    @Override
    public void onAdClosed(DrawResult result) {
        EventBusUtil.post(new EventMessage(267));
    }
}
