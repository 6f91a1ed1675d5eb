/*
 * Exit splash page with a fixed position id and no secondary request. After the base goNext step
 * it runs the static exit callback and clears it, whether the base step finished, deferred, or
 * handed the display to the ad.
 */
package com.to.ad.splash;

import sdk.core.ad.splash.ExitCallback;

/**
 * 退出
 */

public class ToExitSplashAdActivity extends BaseInterSplashAdActivity {
    public static ExitCallback exitCallback;

    @Override
    public String getAdPosId() {
        return "72bc2114cfc3";
    }

    @Override
    public String getAdTag() {
        return "返回键退出-闪屏";
    }

    @Override
    public String getSecondAdPosId() {
        return null;
    }

    @Override
    public String getSecondAdTag() {
        return null;
    }

    @Override
    public void goNext() {
        super.goNext();
        if (exitCallback != null) {
            exitCallback.onExit();
            exitCallback = null;
        }
    }
}
