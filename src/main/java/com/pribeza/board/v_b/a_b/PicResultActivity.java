/*
 * Shows a produced image with its title, a native ad below it, and a share action gated by an
 * interstitial ad. start packs title, path and analytics event id into the intent. onInit and
 * bindViewContent read them back, load the image and request the native ad. The share tap loads an
 * interaction ad and shares once it is shown or closed. Back and the header icon both go through
 * showBackAdThenFinish, and lifecycle calls are forwarded to the native ad controller.
 */
package com.pribeza.board.v_b.a_b;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.pribeza.board.constant.AdScene;
import com.pribeza.board.v_b.a_b.ad.BaseBackAdActivity;
import com.pribeza.board.v_b.widget.CommonHeaderView;

import tp.ican.board.R;

import sdk.core.ad.DrawAward;
import sdk.core.ad.DrawManager;
import sdk.core.ad.DrawRequest;
import sdk.core.ad.DrawResult;
import core.sdk.ad.nativead.AdController;
import core.sdk.ad.nativead.AdLoadListener;
import core.sdk.ad.interaction.AdShowListener;
import core.sdk.ad.interaction.ShowableAd;
import sdk.core.base.util.ClickUtil;
import sdk.core.base.util.ToastUtil;
import app.analytics.event.AnalyticsEvent;
import novelkit.core.base.image.loader.ImageLoader;
import core.base.common.util.DensityUtil;
import core.common.app.util.ShareUtil;
import core.base.common.util.StatusBarUtil;
import core.page.stat.PageStatHelper;

public class PicResultActivity extends BaseBackAdActivity {
    public static final AdScene NATIVE_AD_SCENE = AdScene.NATIVE_INTERNAL;

    @BindView(R.id.img_iv)
    public ImageView mImgIv;
    @BindView(R.id.ad_lay)
    public ViewGroup mAdLay;
    @BindView(R.id.header_view)
    public CommonHeaderView mHeaderView;

    public String mTitle;
    public String mImagePath;
    public String mShareEventId;
    public AdController mAdController;

    /**
     * The three extra keys must match those read in onInit and bindViewContent.
     */
    public static void start(Activity from,String imageTitle,String imagePath,String shareEventId) {
        Intent intent = new Intent(from, PicResultActivity.class);
        intent.putExtra("INTENT_KEY_TITLE", imageTitle);
        intent.putExtra("INTENT_KEY_IMG_PATH", imagePath);
        intent.putExtra("INTENT_KEY_SHARE_UM_EVENT_ID", shareEventId);
        from.startActivity(intent);
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        PageStatHelper.setup(this, 0, 0);
        PageStatHelper.track(this);
        StatusBarUtil.applyStatusBarPadding(this, mHeaderView);
        mImagePath = getIntent().getStringExtra("INTENT_KEY_IMG_PATH");
        mShareEventId = getIntent().getStringExtra("INTENT_KEY_SHARE_UM_EVENT_ID");
        // mTitle is read inside bindViewContent, so it is set before any share report uses it.
        bindViewContent();
       loadNativeAd();

        AnalyticsEvent.create("show_picture_results_page").report();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_matting_result;
    }

    public final void bindViewContent() {
        mTitle = getIntent().getStringExtra("INTENT_KEY_TITLE");
        mHeaderView.setTitle(mTitle);
        mHeaderView.setOnIconClickListener(new CommonHeaderView.OnIconClickListener() {
            @Override
            public void onIconClick(View v) {
                showBackAdThenFinish();
            }
        });
        ImageLoader.getInstance().load(this, mImagePath, null, mImgIv);

    }

    public final void loadNativeAd() {
        DrawRequest.DrawRequestBuilder builder = new DrawRequest.DrawRequestBuilder();
        builder.setSceneId(NATIVE_AD_SCENE.getAdSceneId());
        builder.setSceneDesc(NATIVE_AD_SCENE.getAdSceneDesc());
        builder.setCount(6);
        // Asks for six ads sized to the screen width minus 24 dp of margin, with height 0. For
        // example, if dpToPx(24f) gives 72 on a 1080 px wide screen, the width is 1008.
        builder.setSize(DensityUtil.screenWidth - DensityUtil.dpToPx(24f), 0);
        DrawRequest drawRequest = builder.build();
        DrawManager.getInstance().loadNative(this, drawRequest, new AdLoadListener() {
            @Override
            public void onAdLoaded(AdController adController, DrawResult drawResult, boolean b) {
                // The controller is kept so onPause, onResume and onDestroy can forward to it.
                mAdController = adController;
                mAdController.show(PicResultActivity.this);
            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdClicked(View adView) {

            }

            @Override
            public void onAdError(DrawAward drawAward) {

            }

            @Override
            public void onViewReady(View adView) {
                if (mAdLay != null) {
                    // Clearing first means repeated onViewReady calls leave only the latest ad. -1
                    // and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                    mAdLay.removeAllViews();
                    mAdLay.addView(adView, new ViewGroup.LayoutParams(-1, -2));
                }
            }
        });
    }

    @OnClick({R.id.operate_share_lay})
    public void onClick(View v) {
        // Rapid repeat taps are dropped before any ad request is made.
        if (ClickUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.operate_share_lay:
                showShareAd();
                break;
        }
    }

    public final void showShareAd() {
        AdScene adScene = AdScene.INTERACTION_PICTURE_INTERNAL;
        DrawRequest.DrawRequestBuilder builder = new DrawRequest.DrawRequestBuilder();
        builder.setSceneId(adScene.getAdSceneId());
        builder.setSceneDesc(adScene.getAdSceneDesc());
        DrawRequest showableRequest = builder.build();
        // The ad is shown as soon as it loads. Sharing waits for the ad to be shown or closed.
        DrawManager.getInstance().loadInteraction(this, showableRequest, new AdShowListener() {
            // Both onAdShown and onAdClosed call shareOnce, so this flag keeps one ad from sharing
            // twice. It lives in the listener, so each tap starts with a fresh flag.
            private boolean mShareStarted;

            private void shareOnce() {
                if (mShareStarted) {
                    return;
                }
                mShareStarted = true;
                reportShareEvent();
            }

            @Override
            public void onAdLoaded(ShowableAd showableAd, DrawResult drawResult, boolean b) {
                super.onAdLoaded(showableAd, drawResult, b);
                showableAd.show(PicResultActivity.this);
            }

            @Override
            public void onAdClosed(DrawResult drawResult) {
                super.onAdClosed(drawResult);
                shareOnce();
            }

            @Override
            public void onAdShown(DrawAward drawAward, DrawResult drawResult) {
                super.onAdShown(drawAward, drawResult);
                shareOnce();
            }
        });
    }

    public final void reportShareEvent() {
        ShareUtil.share(this,mImagePath);
        // The analytics event name comes from the start extra, and picture_name carries the title.
        AnalyticsEvent event = AnalyticsEvent.create(mShareEventId);
        event.put("picture_name", mTitle);
        event.report();
    }

    @Override
    public void onBackPressed() {
        showBackAdThenFinish();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mAdController != null) {
            mAdController.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdController != null) {
            mAdController.resume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAdController != null) {
            mAdController.destroy();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 shows the success toast; other results are ignored.
        if (requestCode == 100) {
            ToastUtil.show(getString(R.string.matting_share_success));
        }
    }
}
