/*
 * Exit page that shows a native exit ad and then plays a Lottie animation before closing. launch
 * opens it with a fade and an exiting toast, and initView loads the ad and logs a page-shown
 * event. Ad failure, the ad closing and an unhandled back key all lead to runExitAnimation. Its
 * exiting flag lets the animation and finish happen only once. Pause, resume and destroy are
 * forwarded to the ad once it has loaded.
 */
package com.pribeza.board.v_b.a_b.exit;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.pribeza.board.constant.AdScene;
import com.lib.common.base.BaseActivity;

import tp.ican.board.R;

import sdk.core.ad.DrawAward;
import sdk.core.ad.DrawManager;
import sdk.core.ad.DrawRequest;
import sdk.core.ad.DrawResult;
import core.sdk.ad.exit.ExitAd;
import core.sdk.ad.exit.ExitAdListener;
import app.analytics.event.AnalyticsEvent;
import core.base.common.util.DensityUtil;
import sdk.core.base.util.ToastUtil;
import core.page.stat.PageStatHelper;

public class ExitActivity extends BaseActivity {

    @BindView(R.id.lottie_animation)
    public LottieAnimationView mAnimationView;
    @BindView(R.id.fl_ad_container)
    public FrameLayout mFlAdContainer;
    public ExitAd ad;
    public boolean exiting = false;

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, ExitActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.anim_alpha_in, R.anim.anim_alpha_out);
        ToastUtil.show("正在退出...");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exit;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        PageStatHelper.attach(this, mFlAdContainer);
        loadExitAd();
        AnalyticsEvent.track("quit_app_show_page").send();
    }

    public final void loadExitAd() {
        DrawRequest.DrawRequestBuilder builder = new DrawRequest.DrawRequestBuilder();
        builder.setSceneId(AdScene.NATIVE_EXTERNAL.getAdSceneId());
        builder.setSceneDesc(AdScene.NATIVE_EXTERNAL.getAdSceneDesc());
        builder.setMargin(DensityUtil.DP, 0);
        builder.setType(2);
        builder.setBackgroundColor(ContextCompat.getColor(this, R.color.full_native_bg_color));
        DrawRequest drawRequest = builder.build();
        // A loaded ad is shown at once. onViewReady puts the ad view into the container, replacing
        // any earlier view, and failure or closing moves straight to the exit animation.
        DrawManager.getInstance().load(this, drawRequest, new ExitAdListener() {
            @Override
            public void onAdLoaded(ExitAd exitAd, DrawResult drawResult, boolean isCache) {
                // Kept so that back presses and lifecycle calls can be forwarded to the ad.
                ad = exitAd;
                exitAd.show(ExitActivity.this);
            }

            @Override
            public void onAdFailed(DrawAward drawAward) {
                runExitAnimation();
            }

            @Override
            public void onViewReady(View view) {
                mFlAdContainer.removeAllViews();
                mFlAdContainer.addView(view);
            }

            @Override
            public void onViewShown(View view) {

            }

            @Override
            public void onAdClosed() {
                runExitAnimation();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The ad gets the back key first, and the page stays open when it handles it; before the
        // ad loads, back starts the exit animation.
        if (ad != null && ad.onBackPressed()) {
            return;
        }
        runExitAnimation();
    }

    public final void runExitAnimation() {
        // Several paths can reach this method, such as the ad closing and a back press; the flag
        // keeps the listener from being added twice and finish from running twice.
        if (exiting) {
            return;
        }
        exiting = true;
        // The ad container is hidden so that only the animation is on screen while it plays.
        mFlAdContainer.setVisibility(View.GONE);
        mAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The page closes only when the animation ends, using the same fade resources as
                // launch.
                finish();
                overridePendingTransition(R.anim.anim_alpha_in, R.anim.anim_alpha_out);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        mAnimationView.playAnimation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a Lottie animation still running at teardown; the null check covers a view field
        // that is not set.
        if (mAnimationView != null) {
            mAnimationView.cancelAnimation();
        }
        // ad is set only in onAdLoaded, so pause, resume and destroy reach the ad only after it
        // has loaded.
        if (ad != null) {
            ad.onDestroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (ad != null) {
            ad.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (ad != null) {
            ad.onResume();
        }
    }


}
