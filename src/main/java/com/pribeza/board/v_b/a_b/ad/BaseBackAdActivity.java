/*
 * Subclasses call showBackAdThenFinish when leaving: a cached interstitial is shown and the page
 * finishes once it closes; otherwise the full-screen native ad page opens and this page finishes
 * at once.
 */
package com.pribeza.board.v_b.a_b.ad;

/**
 *  返回时需要展示广告的页面
 */
public abstract class BaseBackAdActivity extends InterstitialAdActivity {

    /**
     * 显示返回前的广告
     * 无广告时，跳转全屏原生广告页
     */
    public void showBackAdThenFinish() {
        boolean isAdShow = showAd(false, false, new AdCallback() {
            @Override
            public void onAdClosed() {
                finish();
            }

            @Override
            public void onAdSkipped() {

            }
        });
        if (!isAdShow) {
            NativeAdWithFullScreenActivity.launch(this);
            finish();
        }
    }

}
