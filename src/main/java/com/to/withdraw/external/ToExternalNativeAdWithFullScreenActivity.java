/*
 * Shows one full-screen native ad and closes itself when the ad fails or is closed. onCreate
 * inflates the layout, makes the container translucent under the title bar and starts loadAd. The
 * listener stores the loaded NativeAd, asks it to show, and places its view in the container once
 * that view is ready. The stored ad is shared state: onPause and onResume forward to it, and
 * finish destroys it before the activity closes.
 */
package com.to.withdraw.external;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.to.tosdk.R;
import com.to.withdraw.activity.BaseWithdrawActivity;

import sdk.core.ad.DrawAward;
import sdk.core.ad.DrawManager;
import sdk.core.ad.DrawRequest;
import sdk.core.ad.DrawResult;
import sdk.core.ad.feed.NativeAd;
import sdk.core.ad.feed.NativeAdListener;
import sdk.core.app.NoInternalSplashAd;
import sdk.core.base.util.TitleBarHelper;

public class ToExternalNativeAdWithFullScreenActivity extends BaseWithdrawActivity implements NoInternalSplashAd {

    /**
     * Null until onAdLoaded runs, so every use is null-checked because pause, resume or finish can
     * happen before loading completes.
     */
    public NativeAd ad;
    public FrameLayout adContainer;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.to_activity_external_native_ad_with_fullscreen);
        adContainer = findViewById(R.id.fl_ad_container);
        TitleBarHelper.setTranslucentForView(this, adContainer);
        loadAd();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (ad != null) {
            ad.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (ad != null) {
            ad.resume();
        }
    }

    /**
     * Requests style type 2 for a fixed position and page name. Both onAdError and onAdClosed call
     * finish, so a failed load does not leave an empty screen behind.
     */
    public final void loadAd() {
        DrawRequest.DrawRequestBuilder drawRequestBuilder = new DrawRequest.DrawRequestBuilder();
        drawRequestBuilder.setPositionId("97aac1294f07");
        drawRequestBuilder.setPageName("\u4fe1\u606f\u6d41-\u79bb\u7ebf\u5956\u52b1\u5168\u5c4f\u4fe1\u606f\u6d41");
        drawRequestBuilder.setStyleType(2);
        DrawRequest drawRequest = drawRequestBuilder.build();
        DrawManager.getInstance().loadNativeAd(this, drawRequest, new NativeAdListener() {
            @Override
            public void onAdError(DrawAward drawAward) {
                finish();
            }

            @Override
            public void onAdViewReady(View view) {
                // Clearing first means a second ready view replaces the earlier one instead of
                // stacking on top of it.
                adContainer.removeAllViews();
                adContainer.addView(view);
            }

            @Override
            public void onAdLoaded(NativeAd nativeAd, DrawResult drawResult, boolean isRefresh) {
                ad = nativeAd;
                nativeAd.show(ToExternalNativeAdWithFullScreenActivity.this);
            }

            @Override
            public void onAdClicked(View view) {
            }

            @Override
            public void onAdClosed() {
                finish();
            }

        });
    }

    /**
     * Overridden so that every exit path, including the error and close callbacks, releases the ad
     * before the activity goes away.
     */
    @Override
    public void finish() {
        if (ad != null) {
            ad.destroy();
        }
        super.finish();
    }

    /**
     * Started for a result so the caller learns when this screen ends; the caller's request code
     * is passed through unchanged, and the custom transition replaces the default animation.
     */
    public static void start(Activity activity, int reqCode) {
        Intent intent = new Intent(activity, ToExternalNativeAdWithFullScreenActivity.class);
        activity.startActivityForResult(intent, reqCode);
        activity.overridePendingTransition(R.anim.to_anim_right_in, R.anim.to_anim_alpha_out);
    }

}
