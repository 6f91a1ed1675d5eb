/*
 * Runs a full-screen splash ad page and decides when to leave it. onCreate builds the views and
 * arms a timeout message, and the first onResume loads a primary ad and an optional secondary ad
 * through SplashAdController, which reports back to this activity as its listener. Every way out
 * (timeout, load failure, dismissal, or a finished ad seen on resume) goes through goNext. goNext
 * waits while the page is paused, lets the controller show a result, and otherwise clears queued
 * messages and finishes. Subclasses supply the ad position ids and tags.
 */
package com.to.ad.splash;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.to.adsdk.view.ToSplashContainerLayout;
import com.to.adsdk.view.ToSplashProgressBar;
import com.to.tosdk.R;

import sdk.core.ad.DrawAward;
import sdk.core.ad.DrawResult;
import sdk.core.ad.splash.SplashAdController;
import sdk.core.ad.splash.SplashResConfig;
import sdk.core.app.NoInternalSplashAd;
import sdk.config.SdkConfig;
import sdk.core.common.util.DisplayUtils;
import sdk.core.base.util.Logger;
import sdk.core.common.util.MessageHandler;
import sdk.core.request.AdRequest;
import sdk.core.request.display.render.AdDisplay;
import adsdk.core.ad.callback.AdListener;

// 开屏页基类
public abstract class BaseInterSplashAdActivity extends BaseSplashAdActivity implements MessageHandler.Callback, AdListener, NoInternalSplashAd {
    /**
     * Delivers the timeout and go-next messages back to handleMsg on this activity.
     */
    public final MessageHandler handler = new MessageHandler(this);

    public SplashAdController splashAd;//开屏广告
    private static final String TAG = "InternalSplashAdActivity";
    private static final int MSG_GO_NEXT = 1;//进下一页
    private static final int MSG_TIME_OUT = 3;//超时
    //广告是否已结束
    public boolean adFinished = false;
    //停止状态下调用了goNext，待onResume时再执行
    public boolean pendingGoNext = false;
    //是否在停止的状态
    public boolean stopped = false;

    public boolean adShown = false;

    /**
     * A timeout is ignored once onAdShown has run, so a shown ad is not cut off; a go-next
     * message, posted on load failure, always proceeds.
     */
    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case MSG_TIME_OUT:
                if (!adShown) {
                    Logger.log(TAG, new Object[]{"MSG_TIME_OUT", "goNext"});
                    goNext();
                }
                break;
            case MSG_GO_NEXT:
                Logger.log(TAG, new Object[]{"MSG_GO_NEXT", "goNext"});
                goNext();
                break;
        }
    }

    public ToSplashContainerLayout containerLayout;//容器
    public ImageView startPageImage;//默认背景图
    public ToSplashProgressBar progressBar;//进度条
    public boolean adRequested;//是否已请求广告
    public int splashTimeout;//超时时间

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.log(TAG, new Object[]{"onCreate"});
        //全屏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//隐藏状态栏
        setContentView(R.layout.to_activity_base_inter_splash);
        initViews();

        Message msg = new Message();
        msg.what = MSG_TIME_OUT;//超时
        //超时后进下一页
        handler.sendMessageDelayed(msg, getSplashTimeout());
    }

    /**
     * Returns true for Back and Home so these key-down events are consumed here; all other keys
     * keep the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Set on pause rather than on stop, so a goNext that arrives while paused is deferred
        // until onResume.
        stopped = true;
        Logger.log(TAG, new Object[]{"onPause"});
        if (splashAd != null) {
            splashAd.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        stopped = false;
        Logger.log(TAG, new Object[]{"onResume"});
        if (splashAd != null) {
            splashAd.resume();
        }
        // Loading waits for the first resume and runs once; adRequested keeps later resumes from
        // requesting again.
        if (!adRequested) {
            adRequested = true;
            loadSplashAd();
        }
        // Completes a goNext deferred during the pause, or leaves if onAdFinished was recorded.
        if (pendingGoNext || adFinished) {
            goNext();
        }
    }

    public final int getSplashTimeout() {
        // Zero means not yet resolved; the value is read once and cached, so a config of 0 gives
        // 7000 ms, used both for the timeout message and the progress bar.
        if (splashTimeout == 0) {
            //先统一使用取得的超时时间，取不到时，使用默认值
            splashTimeout = SdkConfig.getSplashTimeoutMillis() != 0 ? SdkConfig.getSplashTimeoutMillis() : 1000 * 7;
        }
        return splashTimeout;
    }

    @Override
    public void onAdDismissed(DrawResult drawResult) {
        goNext();
    }

    @Override
    public void onAdFinished(DrawResult drawResult) {
        // Only recorded here; the page leaves on the next onResume, not at once.
        adFinished = true;
    }

    public void goNext() {
        Logger.log(TAG, new Object[]{"goNext", "mIsOnStopped", stopped});
        //开屏页在停止状态下，不要关掉开屏页
        if (stopped) {
            //下次onResume()的时候，立即关闭开屏页
            pendingGoNext = true;
            return;
        }
        //进入客户端页面
        if (splashAd != null) {
            // A true result means the controller has taken over the display, so the page stays
            // open and queued messages are kept.
            boolean showResult = splashAd.showResult(BaseInterSplashAdActivity.this, containerLayout);
            Logger.log(TAG, new Object[]{"goNext", "showResult", showResult});
            if (showResult) {
                return;
            }
        }
        // Drops the pending timeout so it cannot trigger another goNext after finish.
        handler.removeCallbacksAndMessages(null);
        finish();
    }


    @Override
    public void onAdClicked(DrawResult drawResult) {

    }

    @Override
    public void onAdShown(DrawResult drawResult) {
        this.adShown = true;
        // Once the progress bar completes, the default background image is hidden; adShown also
        // turns any later timeout into a no-op.
        progressBar.setFinished(new ToSplashProgressBar.OnFinishedListener() {
            @Override
            public void onFinished() {
                startPageImage.setVisibility(View.INVISIBLE);
            }
        });
    }

    public final void initViews() {
        startPageImage = findViewById(R.id.iv_start_page_img);
        progressBar = findViewById(R.id.progress_bar);
        containerLayout = findViewById(R.id.splash_container);

        // Zero resource ids mean not configured: the background keeps its layout state, and the
        // progress bar is neither styled nor started.
        if (SplashResConfig.backgroundRes != 0) {
            startPageImage.setBackgroundResource(SplashResConfig.backgroundRes);
            startPageImage.setVisibility(View.VISIBLE);
        }

        if (SplashResConfig.progressRes != 0) {
            progressBar.setProgressDrawable(ContextCompat.getDrawable(this, SplashResConfig.progressRes));
            // The bar runs for the same length as the splash timeout.
            progressBar.startProgress(getSplashTimeout());
        }
    }


    //正式开启请求广告
    public final void loadSplashAd() {
        Logger.log(TAG, new Object[]{"loadSplashAd"});
        // Both requests are sized to the screen. The secondary one is built only when
        // getSecondAdPosId is neither null nor empty, and it takes seven eighths of the height, so
        // 1920 px gives 1680 px.
        AdRequest.Builder adBuilder = new AdRequest.Builder("10");
        adBuilder.setPosId(getAdPosId());
        adBuilder.setWidth(DisplayUtils.screenWidth);
        adBuilder.setHeight(DisplayUtils.screenHeight);
        adBuilder.setTag(getAdTag());
        AdRequest ad = adBuilder.build();
        AdRequest secondaryAd = null;
        if (!TextUtils.isEmpty(getSecondAdPosId())) {
            AdRequest.Builder secondaryBuilder = new AdRequest.Builder("10");
            secondaryBuilder.setPosId(getSecondAdPosId());
            secondaryBuilder.setWidth(DisplayUtils.screenWidth);
            secondaryBuilder.setHeight(DisplayUtils.screenHeight * 7 / 8);
            secondaryBuilder.setTag(getSecondAdTag());
            secondaryAd = secondaryBuilder.build();
        }
        // A new controller per load; onPause and onResume forward pause and resume to it once it
        // exists.
        splashAd = new SplashAdController();
        splashAd.load(this, ad, secondaryAd, containerLayout, this);
    }

    @Override
    public boolean isAdShown() {
        return adShown;
    }

    /**
     * A null or empty secondary id from a subclass skips the secondary request entirely.
     */
    public abstract String getAdPosId();

    public abstract String getAdTag();

    public abstract String getSecondAdPosId();

    public abstract String getSecondAdTag();

    @Override
    public void onAdLoaded(AdDisplay currentAdDisplay, DrawResult drawResult) {
        //广告
        currentAdDisplay.show(BaseInterSplashAdActivity.this, containerLayout);
    }

    @Override
    public void onAdFailed(DrawAward drawAward, DrawResult drawResult) {
        //如果抛出错误，直接进主页
        Message msg = new Message();
        // Queued through the handler rather than calling goNext directly, so leaving runs from
        // handleMsg.
        msg.what = MSG_GO_NEXT;
        handler.sendMessage(msg);
    }
}
