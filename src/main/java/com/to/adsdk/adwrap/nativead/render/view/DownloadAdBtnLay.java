/*
 * Download button layout that inflates its content into itself and animates while attached. It
 * runs a repeating scale pulse on the wave image and the frame animation set as the button image's
 * background. Both start on attach and stop on detach.
 */
package com.to.adsdk.adwrap.nativead.render.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.to.tosdk.R;

/**
 * 下载广告布局
 */
public class DownloadAdBtnLay extends FrameLayout {

    public AnimationDrawable backgroundAnimation;
    public ScaleAnimation waveAnimation;

    public DownloadAdBtnLay(Context context) {
        this(context, null);
    }

    public DownloadAdBtnLay(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DownloadAdBtnLay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.to_view_download_ad_btn, this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAnimations();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops both animations while detached; a later attach builds a new wave animation and
        // restarts the frames.
        if (backgroundAnimation != null && backgroundAnimation.isRunning()) {
            backgroundAnimation.stop();
        }

        if (waveAnimation != null) {
            waveAnimation.cancel();
        }
    }

    //开始动画
    public final void startAnimations() {
        ImageView elShake = findViewById(R.id.download_wave_iv);

        //可以尝试用set
        waveAnimation = new ScaleAnimation(1.0f, 1.66f, 1.0f, 1.66f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        waveAnimation.setRepeatCount(Animation.INFINITE);
        waveAnimation.setRepeatMode(Animation.RESTART);
        waveAnimation.setDuration(1000);
        elShake.startAnimation(waveAnimation);

        ImageView elMatrix = findViewById(R.id.download_ad_iv);
        // The background of download_ad_iv must be an AnimationDrawable, or this cast throws.
        backgroundAnimation = (AnimationDrawable) elMatrix.getBackground();
        backgroundAnimation.start();
    }
}
