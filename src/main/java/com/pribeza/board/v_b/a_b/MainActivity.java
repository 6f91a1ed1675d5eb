/*
 * Runs the app's main tabbed screen: a ViewPager fed by MainPagerAdapter and tied to
 * MainTabLayout, with loading, novel-guide and font-scale overlays. onCreate registers with the
 * event bus, builds the AccFinishedTrigger and the adapter, routes the launch intent and starts ad
 * preloading, and onDestroy unregisters. The adapter is attached only later, when onReady posts
 * the pager setup. Bus messages then swap tab icons or send the task to the back. A scroll that
 * settles on a page asks InterstitialAdManager to try an ad, and font-size changes fan out to the
 * tab layout and to fragments.
 */
package com.pribeza.board.v_b.a_b;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.pribeza.board.constant.AdScene;
import com.pribeza.board.ui.fragment.main.MainReaderFragment;
import com.pribeza.board.ui.fragment.main.MainVideoFragment;
import com.pribeza.board.ui.fragment.main.MattingFragment;
import com.pribeza.board.ui.fragment.main.MoneyFragment;
import com.pribeza.board.ui.fragment.main.NovelFragment;
import com.pribeza.board.v_b.a_b.exit.ExitActivity;
import com.pribeza.board.v_b.a_b.search.SearchActivity;
import com.pribeza.board.v_b.a_b.weather.WeatherActivity;
import com.pribeza.board.v_b.widget.FontScaleView;
import com.pribeza.board.v_b.widget.MainTabLayout;
import com.lib.common.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tp.ican.board.R;

import app.common.core.event.EventBusUtil;

import sdk.config.SdkConfig;

import sdk.core.session.SdkSession;
import app.analytics.event.AnalyticsEvent;
import app.common.core.event.EventMessage;
import app.base.common.util.PreferenceCache;
import app.support.ToastHelper;
import uc250.ud6fc.uada4.interstitial.AccFinishedTrigger;
import uc250.ud6fc.uada4.interstitial.InterstitialAdManager;
import uc250.ud6fc.uada4.interstitial.splash.SplashExtras;
import core.feature.content.font.FontSizeAware;
import ad.scene.AdSceneConfig;
import app.support.UserInfoSync;
import shared.app.task.MoveBackEvent;

public class MainActivity extends BaseActivity implements AccFinishedTrigger.Callback, FontSizeAware {

    @BindView(R.id.view_pager)
    public ViewPager mViewPager;
    @BindView(R.id.tab_layout)
    public MainTabLayout mTabLayout;
    @BindView(R.id.fl_loading)
    public FrameLayout mflLoading;
    @BindView(R.id.cl_novel_toast)
    public ConstraintLayout mClNovelToast;
    @BindView(R.id.font_scale_view)
    public FontScaleView mFontScaleView;
    @BindView(R.id.cl_font_scale)
    public ConstraintLayout mClFontScale;

    /**
     * Created in onInit; the page listener checks it for null before calling tryShow.
     */
    public InterstitialAdManager mAdHelper;

    /**
     * Time in milliseconds of the last root-level back press. For example, presses at t and t+1200
     * exit, but t and t+1600 only show the toast again.
     */
    public long mLastBackPressTime;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Built in onCreate with this activity as its callback; handleLaunchIntent passes it the
     * disable-paper flag on every launch intent.
     */
    public AccFinishedTrigger mPaperController;

    /**
     * Builds its page list once in the constructor. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets
     * only the visible page reach the resumed state.
     */
    public static class MainPagerAdapter extends FragmentPagerAdapter {

        public List<Fragment> mFragments=new ArrayList<>();
        /**
         * Set only on the flow-info branch; otherwise it stays null even though a reader page is
         * still added.
         */
        public MainReaderFragment mReaderFragment;
        public MainPagerAdapter(Activity mActivity, @NonNull FragmentManager fm) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            // With the flow-info switch on there are five pages (reader, video, matting, novel,
            // money), otherwise two (reader, matting), so tab positions depend on this flag.
            if(SdkConfig.isFlowInfoSwitchOn()){
                mReaderFragment=new MainReaderFragment();
                mFragments.add(mReaderFragment);
                mFragments.add(new MainVideoFragment());
                mFragments.add(new MattingFragment());
                mFragments.add(new NovelFragment());
                mFragments.add(new MoneyFragment());

            }else{
                mFragments.add(new MainReaderFragment());
                mFragments.add(new MattingFragment());
            }

        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    public boolean mDisablePaper = false;

    public MainPagerAdapter mPagerAdapter;

    /**
     * Uses the default thread mode, so it runs on whichever thread posted the event.
     * moveTaskToBack(true) backgrounds the whole task without finishing it.
     */
    @Subscribe
    public void handleMoveBackEvent(MoveBackEvent event) {
        moveTaskToBack(true);
    }

    @Override
    public boolean moveTaskToBack(boolean nonRoot) {
        return super.moveTaskToBack(nonRoot);
    }

    /**
     * mPaperController must exist before handleLaunchIntent, which calls it. Registering first
     * also lets the sticky AdSceneConfig subscription receive any pending sticky event.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
        mPaperController = new AccFinishedTrigger(this);
        mPagerAdapter = new MainPagerAdapter(this, getSupportFragmentManager());

        handleLaunchIntent(getIntent());
        initAds();
        UserInfoSync.syncUserInfo();
        showNovelGuide();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleLaunchIntent(intent);
    }

    /**
     * Reads the disable-paper extra (default false) and the splash source code, then returns that
     * code. Code 1 opens weather, 2 opens search, 3 selects the video tab and 4 selects the novel
     * tab. Any other value only updates the paper flag.
     */
    public final int handleLaunchIntent(Intent intent) {

        mDisablePaper = intent.getBooleanExtra("intent_key_disable_paper", false);
        mPaperController.onAdStateChanged(mDisablePaper);
        int from = SplashExtras.getSplashFrom(intent);
        // Open the page requested by the launch source
        switch (from) {
            case 1:
                startActivity(new Intent(MainActivity.this, WeatherActivity.class));
                break;
            case 2:
                startActivity(new Intent(MainActivity.this, SearchActivity.class));
                break;
            case 3:
                // Posting defers the tab switch to a later UI-thread message instead of running it
                // during intent handling.
                mViewPager.post(new Runnable() {
                    @Override
                    public void run() {
                        selectTabPage();
                    }
                });

                break;
            case 4:
                mViewPager.post(new Runnable() {
                    @Override
                    public void run() {
                        resetTabLayout();
                    }
                });
                break;
        }
        return from;
    }

    /**
     * The external native scene is requested only when external ad config is enabled.
     * NATIVE_RESULT_BACK is then passed directly to the handler, not through the bus.
     */
    public final void initAds() {
        preloadNativeAd();
        preloadInteractionAd();
        onNativeAdPreloadEvent(new AdSceneConfig(AdScene.NATIVE_RESULT_BACK));
    }

    public final void preloadInteractionAd() {
    }

    public final void preloadNativeAd() {
        if(SdkConfig.isExternalAdConfigEnabled())
        onNativeAdPreloadEvent(new AdSceneConfig(AdScene.NATIVE_EXTERNAL));
    }

    /**
     * The SDK session is initialised before it is started, and the interstitial manager is bound
     * to this activity.
     */
    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        SdkSession.getInstance().init();
        SdkSession.getInstance().start();
        mAdHelper = new InterstitialAdManager(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    /**
     * This handler and onRefreshTabIcon both subscribe to EventMessage, so every such message
     * reaches both and each filters by its own type code; this one reacts only to 267.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInteractionAdPreloadEvent(EventMessage eventMessage) {
        if (eventMessage.getType() == 267) {
            preloadInteractionAd();
        }
    }

    /**
     * Because it is sticky, the most recent sticky AdSceneConfig is delivered as soon as the
     * activity registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onNativeAdPreloadEvent(AdSceneConfig message) {
        if (message != null) {
            if (message.scene == null) {

            }
        }
    }

    /**
     * Type 17 restores the default news icon and 16 shows the refresh icon; other types are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshTabIcon(EventMessage eventMessage) {
        if (eventMessage.getType() == 17) {
            refreshTabIcons();
        } else if (eventMessage.getType() == 16) {
            updateTabIcons();

        }
    }

    public void refreshTabIcons() {
        mTabLayout.setNewsDefaultIcon();
    }

    public void updateTabIcons() {
        mTabLayout.setNewsRefreshIcon();
    }

    /**
     * Selects the novel tab and is reached through launch code 4.
     */
    public void resetTabLayout() {
        mTabLayout.selectNovelTab();
    }

    public void restoreTabs() {
        mTabLayout.selectNewsTab();
    }

    public void updateTabLayout() {
        mTabLayout.updateTabs();
    }

    /**
     * Pops the fragment back stack first. At the root, a second press within 1500 ms exits. With
     * external ad config on, exiting also launches ExitActivity and reports quit_app_action. The
     * timestamp is updated on every root press.
     */
    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            super.onBackPressed();
        } else {
            if (SdkConfig.isExternalAdConfigEnabled()) {
                if (System.currentTimeMillis() - mLastBackPressTime < 1500L) {
                    ExitActivity.launch(this);
                    AnalyticsEvent.create("quit_app_action").report();
                    super.onBackPressed();
                } else {
                    ToastHelper.show("再按一次退出");
                }
                mLastBackPressTime = System.currentTimeMillis();
            } else {
                if (System.currentTimeMillis() - mLastBackPressTime < 1500L) {
                    super.onBackPressed();
                } else {
                    ToastHelper.show("再按一次退出");
                }
                mLastBackPressTime = System.currentTimeMillis();
            }
        }
    }

    /**
     * Reports show_main. Adapter, tab binding, hiding the loading overlay and the font listener
     * are posted to the pager, while the page-change listener is added immediately.
     */
    @Override
    public void onReady() {
        AnalyticsEvent.create("show_main").report();
        mViewPager.post(new Runnable() {
            @Override
            public void run() {
                // There are at most five pages, so a limit of 5 keeps every page alive once the
                // adapter is set.
                mViewPager.setOffscreenPageLimit(5);
                mViewPager.setAdapter(mPagerAdapter);
                mTabLayout.setupViewPager(mViewPager);
                mflLoading.setVisibility(View.GONE);
                 mFontScaleView.setFontSizeChangeListener(new FontScaleView.FontSizeChangeListener() {
                     @Override
                     public void onSizeChanged(float fontSize) {
                         onFontSizeChanged();
                     }

                     @Override
                     public void onConfirm() {
                         // INVISIBLE hides the panel but keeps its layout space.
                         mClFontScale.setVisibility(View.INVISIBLE);
                     }
                 });

            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // An offset of exactly 0 means the pager rests on a page. Such calls can
                    // repeat, so tryShow may be asked several times for the same position.
                    if (positionOffset == 0.0f) {
                if (mAdHelper != null) {
                    mAdHelper.tryShow(position);
                }
                    }
            }

            @Override
            public void onPageSelected(int position) {
                // Visiting the novel tab hides the guide and stores false, so showNovelGuide will
                // not show it again.
                if (position == mTabLayout.getNovelPosition()) {
                    mClNovelToast.setVisibility(View.GONE);
                    PreferenceCache.of("board_cache").putBoolean("sp_key_novel_guide", false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void selectTabPage() {
        mTabLayout.selectVideoTab();
    }

    public void showNovelGuide() {
        // Defaults to true. The guide is shown only with flow-info on, the only case in which a
        // novel page exists.
        boolean isGuideEnable = PreferenceCache.of("board_cache").getBoolean("sp_key_novel_guide", true);
        if (isGuideEnable&&SdkConfig.isFlowInfoSwitchOn()) {
            mClNovelToast.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Tapping the panel's container dismisses it; ButterKnife wires this in the view binding.
     */
    @OnClick({R.id.cl_font_scale})
    public void onCancelFontScale(){
        mClFontScale.setVisibility(View.INVISIBLE);
    }
    public void showFontScale() {
        mClFontScale.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFontSizeChanged() {
        mTabLayout.onFontSizeChanged();
        // Only fragments held directly by the support fragment manager are reached; child
        // fragments inside them are not.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof FontSizeAware) {
                ((FontSizeAware) fragment).onFontSizeChanged();
            }
        }
    }

}
