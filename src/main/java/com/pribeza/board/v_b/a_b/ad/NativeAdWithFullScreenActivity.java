/*
 * Full-screen page for the native result-back ad scene. launch opens it with the right-in and
 * alpha-out animations, and initView attaches page statistics to the ad container. finish reports
 * the scene as closed to the ad session before closing, so any exit path that goes through finish
 * reports it, including the default back handling.
 */
package com.pribeza.board.v_b.a_b.ad;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.pribeza.board.constant.AdScene;
import com.lib.common.base.BaseActivity;

import tp.ican.board.R;

import reader.sdk.core.module.state.AdSession;

import ad.scene.AdSceneConfig;
import core.page.stat.PageStatHelper;

public class NativeAdWithFullScreenActivity extends BaseActivity {

    public static final AdScene adScene = AdScene.NATIVE_RESULT_BACK;

    /**
     * The transition is overridden right after startActivity so that it applies to this launch.
     */
    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, NativeAdWithFullScreenActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.anim_right_in, R.anim.anim_alpha_out);
    }

    @BindView(R.id.fl_ad_container)
    public FrameLayout mFlAdContainer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_native_ad_with_fullscreen;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        PageStatHelper.attach(this, mFlAdContainer);
        initAd();
    }

    public final void initAd() {
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void finish() {
        // Reported before super.finish so the scene is closed while this activity is still alive.
        AdSession.getInstance().onSceneClosed(new AdSceneConfig(adScene));
        super.finish();

    }

}
