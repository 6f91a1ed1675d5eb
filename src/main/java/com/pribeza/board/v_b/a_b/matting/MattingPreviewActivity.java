/*
 * Shows a swipeable preview of matting templates, lets the user unlock it through a rewarded ad,
 * then has them pick one image and opens the edit screen with it. launch packs the list, tabs,
 * category and start index into the intent, and initView reads them back. The pager adapter and
 * the view-model observer share the same mattingList instance, so beans the observer appends show
 * up as new pages. The ad callbacks set adLoading, adReady, rewardAd, unlocked and pendingExport,
 * which tryUnlock and onResume then read. An export asks for storage permission, opens a
 * single-image picker, and on selection hands everything to the edit screen and closes this one.
 */
package com.pribeza.board.v_b.a_b.matting;

import android.Manifest;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.cgfay.picker.model.MediaData;
import com.pribeza.board.constant.AdScene;
import com.pribeza.board.model.matting.MattingBean;
import com.pribeza.board.model.matting.MattingTabItem;
import com.pribeza.board.v_b.fragment.matting.MattingPreviewFragment;
import com.pribeza.board.v_b.widget.CommonHeaderView;
import com.lib.common.base.BaseActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import tp.ican.board.R;

import app.base.common.util.PreferenceCache;
import core.base.common.util.StatusBarUtil;
import sdk.core.base.util.ToastUtil;
import core.media.picker.MediaPicker;
import core.media.picker.MediaPickerBuilder;
import core.media.picker.listener.OnMediaSelectListener;
import app.matting.MattingListViewModel;
import sdk.core.ad.DrawAward;
import sdk.core.ad.DrawManager;
import sdk.core.ad.DrawRequest;
import sdk.core.ad.DrawResult;
import core.service.ad.callback.DrawCallback;
import core.service.ad.callback.LotteryDraw;
import app.analytics.event.AnalyticsEvent;
import io.reactivex.functions.Consumer;

/**
 * 预览页面
 */
public class MattingPreviewActivity extends BaseActivity{

    @BindView(R.id.header_view)
    public CommonHeaderView mHeaderView;

    @BindView(R.id.view_pager)
    public ViewPager mViewPager;

    @BindView(R.id.finger_guide_lay)
    public ViewGroup mFingerGuideLay;
    @BindView(R.id.lottie_animation)
    public LottieAnimationView mLottieAnimationView;
    @BindView(R.id.tv_action)
    public TextView mTvAction;
    @BindView(R.id.iv_action)
    public ImageView mIvAction;
    @BindView(R.id.ll_action)
    public LinearLayout mLlAction;


    public int categoryId;
    public ArrayList<MattingTabItem> tabItems;
    public ArrayList<MattingBean> mattingList;
    public int currentIndex;

    public boolean hasMore = true;

    public MattingListViewModel viewModel;
    public MattingPagerAdapter pagerAdapter;


    /**
     * The extra keys written here must match the ones initView reads; currentIndex picks which
     * page the pager opens on.
     */
    public static void launch(Activity activity, ArrayList<MattingTabItem> tabItems, int categoryId, ArrayList<MattingBean> mattingList, int currentIndex) {
        Intent intent = new Intent(activity, MattingPreviewActivity.class);
        intent.putParcelableArrayListExtra("INTENT_KEY_TAB_LIST", tabItems);
        intent.putExtra("INTENT_KEY_CATEGORY_ID", categoryId);
        intent.putParcelableArrayListExtra("INTENT_KEY_LIST", mattingList);
        intent.putExtra("INTENT_KEY_LIST_INDEX", currentIndex);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.to_dialog_custom_center_in, R.anim.to_dialog_custom_center_out);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        StatusBarUtil.setHeader(this, mHeaderView);

        // The category and start index default to 0 when the extras are absent.
        categoryId = getIntent().getIntExtra("INTENT_KEY_CATEGORY_ID", 0);
        tabItems = getIntent().getParcelableArrayListExtra("INTENT_KEY_TAB_LIST");
        mattingList = getIntent().getParcelableArrayListExtra("INTENT_KEY_LIST");
        currentIndex = getIntent().getIntExtra("INTENT_KEY_LIST_INDEX", 0);
        viewModel = new ViewModelProvider(this).get(MattingListViewModel.class);

        mHeaderView.setOnIconClickListener(new CommonHeaderView.OnIconClickListener() {
            @Override
            public void onIconClick(View view) {
                MattingPreviewActivity.this.finish();
            }
        });


        // The adapter keeps a reference to mattingList rather than a copy, so the observer below
        // can grow the pager by appending to that list and calling notifyDataSetChanged.
        pagerAdapter = new MattingPagerAdapter(getSupportFragmentManager());
        pagerAdapter.setItems(mattingList);
        mViewPager.setAdapter(pagerAdapter);
        // This is set after setAdapter so the index falls inside the adapter's count.
        mViewPager.setCurrentItem(currentIndex);
        viewModel.mattingList.observe(this, new Observer<List<MattingBean>>() {
            @Override
            public void onChanged(List<MattingBean> mattingBeans) {
                boolean isMore = false;
                // Only beans that mattingList does not already contain (by equals) are appended.
                // If a response is empty or all duplicates, hasMore becomes false and getItem
                // stops asking for more pages. For example, 20 shown beans plus a response of the
                // same 20 adds nothing, so paging ends.
                if (mattingBeans != null && mattingBeans.size() > 0) {
                    for (MattingBean item : mattingBeans) {
                        if (!mattingList.contains(item)) {
                            mattingList.add(item);
                            isMore = true;
                        }
                    }
                    if (isMore) {
                        pagerAdapter.notifyDataSetChanged();
                    } else {
                        hasMore = false;
                    }
                } else {
                    hasMore = false;
                }
            }
        });

        showFingerGuide();

        updateTitle();

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeping currentIndex in step with the pager means an export passes the page the
                // user is viewing.
                currentIndex = position;

                updateTitle();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The reward ad is requested as soon as the screen opens, so it may be ready by the time
        // the user taps the action.
        loadRewardAd();
    }


    /**
     * The title comes from the pager's current item indexed into mattingList. An empty title
     * leaves the previous header text in place.
     */
    public final void updateTitle() {
        int currentItem = mViewPager.getCurrentItem();
        final MattingBean item = mattingList.get(currentItem);

        if (!TextUtils.isEmpty(item.title)) {
            mHeaderView.setTitle(item.title);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void showFingerGuide() {
        final PreferenceCache preferences = PreferenceCache.getInstance("board_cache");
        // The guide appears only until the stored flag is set. The first touch-down hides it and
        // saves the flag, and returning false lets the touch carry on to the views below.
        if (!preferences.getBoolean("SP_KEY_MATTING_FINGER_GUIDE_SHOWED", false)) {
            mFingerGuideLay.setVisibility(View.VISIBLE);
            mLottieAnimationView.playAnimation();
            mLottieAnimationView.setRepeatCount(ValueAnimator.INFINITE);
            mFingerGuideLay.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        mFingerGuideLay.setVisibility(View.GONE);
                        preferences.putBoolean("SP_KEY_MATTING_FINGER_GUIDE_SHOWED", true);
                    }
                    return false;
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_matting_preview;
    }

    @Override
    public void onResume() {
        super.onResume();
        // pendingExport is set by the ad's reward callback, so the export starts once this screen
        // resumes after the ad. The flag is cleared so that later resumes do not export again.
        if (pendingExport) {
            startExport();
            pendingExport = false;
        }
    }

    @OnClick(R.id.ll_action)
    public void onAction() {
        // The analytics events are sent on every tap, whether or not the screen is unlocked, using
        // the title currently in the header.
        if (unlocked) {// 已解锁
            startExport();
        } else {
            tryUnlock();
        }
        String title = mHeaderView.getTitle().toString();
        AnalyticsEvent event = AnalyticsEvent.create("click_preview_choose");
        event.put("picture_name", title);
        event.send();
        AnalyticsEvent.create("click_choose").send();
    }


    // region 开始导出
    
    public boolean pendingExport;
    public final void startExport() {
        requestStorageAndPick();
    }

    /**
     * The permission request is tracked through addDisposable. A denied permission or a cancelled
     * picker does nothing. Selecting a file passes the first file's path, with the tabs, category,
     * list and current index, to MattingEditActivity and then finishes this screen.
     */
    public final void requestStorageAndPick() {
        RxPermissions rxPermissions = new RxPermissions(this);
        addDisposable(rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            MediaPickerBuilder pictureSelectBuilder = MediaPicker.from(MattingPreviewActivity.this);
                            pictureSelectBuilder.setSingleSelect(true);
                            pictureSelectBuilder.setOnSelectListener(new OnMediaSelectListener() {
                                @Override
                                public void onCancel() {
                                    
                                }

                                @Override
                                public void onSelected(@NonNull Context context, @NonNull List<MediaData> files) {
                                    if (files.size() <= 0) {
                                        return;
                                    }
                                    String s = files.get(0).getPath();
                                    MattingEditActivity.launch(MattingPreviewActivity.this, tabItems, categoryId, mattingList, currentIndex, s);
                                    MattingPreviewActivity.this.finish();
                                }
                            });
                            pictureSelectBuilder.show();
                        }
                    }
                }));
    }

    // endregion 开始导出

    // region 激励广告与解锁

    public boolean adLoading = false;
    public boolean adReady = false;


    public LotteryDraw rewardAd;
    /**
     * If the ad is ready, this unlocks at once. While the ad is loading it only shows a toast.
     * Otherwise it shows the stored rewardAd, and when none is stored nothing happens.
     */
    public void tryUnlock() {
        if (adReady) { // 如果广告准备好了，直接解锁
            unlock();
        } else {
            if (adLoading) {
                ToastUtil.show("请稍等，正在解锁中...");
            } else {
                if (rewardAd != null) {
                    rewardAd.draw(this);
                }
            }
        }
    }

    /**
     * 解锁
     */
    public boolean unlocked;
    /**
     * The unlocked flag lives only in this instance; the title is refreshed afterwards.
     */
    public final void unlock() {
        unlocked = true;

        updateTitle();
    }

    public void loadRewardAd() {
        // This guard stops a second request while one is still in flight.
        if (adLoading) {
            return;
        }

        adLoading = true;

        AdScene scene = AdScene.REWARD_VIDEO_INTERNAL;
        DrawRequest.DrawRequestBuilder builder = new DrawRequest.DrawRequestBuilder();
        builder.setSceneDesc(scene.getAdSceneDesc());
        builder.setSceneId(scene.getAdSceneId());
        DrawRequest drawRequest = builder.build();

        DrawManager drawManager = DrawManager.getInstance();
        drawManager.request(this, drawRequest, new DrawCallback() {
            @Override
            public void onDrawShown(DrawResult drawResult) {
                super.onDrawShown(drawResult);
                // Being shown is enough to set unlocked; the export itself waits for the reward
                // callback.
                unlock();
            }

            @Override
            public void onDrawSuccess(LotteryDraw drawAward, DrawResult drawResult, boolean cache) {
                super.onDrawSuccess(drawAward, drawResult, cache);
                adLoading = false;
                // The delivered draw is stored so tryUnlock can show it later.
                rewardAd = drawAward;
            }

            @Override
            public void onDrawClosed(DrawResult drawResult) {
                super.onDrawClosed(drawResult);
                // The used ad is dropped, so a later tryUnlock that finds adReady false has
                // nothing to show.
                rewardAd = null;

                ToastUtil.show("看完视频-解锁功能");
            }

            @Override
            public void onDrawRewarded(DrawResult drawResult) {
                super.onDrawRewarded(drawResult);
                // The export is only flagged here and starts in onResume.
                pendingExport = true;
            }

            @Override
            public void onDrawLoaded(DrawAward rewardItem, DrawResult drawResult) {
                super.onDrawLoaded(rewardItem, drawResult);
                adLoading = false;
                // Once adReady is set, tryUnlock unlocks directly without showing the ad.
                adReady = true;
            }
        });
    }
    
    // endregion 激励广告与解锁


    // region 列表适配

    public class MattingPagerAdapter extends FragmentPagerAdapter {

        public List<MattingBean> items;

        public MattingPagerAdapter(@NonNull FragmentManager fm) {
            // With this behavior, only the fragment on screen reaches the resumed state;
            // neighbouring pages stay started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }


        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        @NonNull
        public Fragment getItem(int position) {
            // When more than five items exist, creating one of the last four pages asks for the
            // next page of 20 while hasMore holds. For example, with 20 items, position 16
            // requests page 20/20+1 = 2; with 40 items it requests page 3. FragmentPagerAdapter
            // calls getItem only for fragments it has not already created.
            if (items.size() > 5 && position > items.size() - 5 && hasMore) {
                viewModel.loadMattingList(categoryId, items.size() / 20 + 1, 20);
            }

            return MattingPreviewFragment.newInstance(items.get(position));
        }

        /**
         * The list is kept by reference, so changes made by the activity's observer show up in
         * getCount.
         */
        public void setItems(List<MattingBean> items) {
            this.items = items;
        }
    }

    // endregion 列表适配
}
