/*
 * Drives the gold-earning tab: a header showing total gold and its cash value, a tap target that
 * collects pending gold, and a bottom sheet listing tasks that each lead to a mini game, search,
 * reading, browsing or a rewarded video. An activity-scoped view model supplies total gold, task
 * config and new-user counts; once the first task config arrives, a second, per-config gold model
 * is created and drives the collect animations, quota hints and the task guide dialog. Finished
 * tasks come back as EventBus messages of type 6, or from elapsed-time checks in onResume, and are
 * paid only when they match the statically selected task type.
 */
package com.pribeza.board.ui.fragment.main;

import android.Manifest;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.bytedance.pangolin.empower.EPManager;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.pribeza.board.constant.AdScene;
import com.pribeza.board.function.network.money.AppGoldConfig;
import com.pribeza.board.model.money.MoneyTask;
import com.pribeza.board.v_b.a_b.AboutActivity;
import com.pribeza.board.v_b.a_b.MainActivity;
import com.pribeza.board.v_b.a_b.search.SearchActivity;
import com.pribeza.board.ui.dialog.NewUserGoldDialog;
import com.pribeza.board.ui.dialog.TaskGuideDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.to.base.ui.widget.SafeLottieAnimationView;
import com.to.withdraw.activity.ToWithdrawLoginActivity;

import java.io.IOException;
import java.text.NumberFormat;
import java.util.ArrayList;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sdk.app.module.adapter.money.TaskAdapter;
import app.gold.viewmodel.GoldViewModel;
import com.lib.common.base.BaseFragment;
import app.common.util.recycler.adapter.OnItemClickListener;
import app.common.core.event.EventBusUtil;
import app.common.core.event.EventMessage;
import core.base.common.util.DensityUtil;
import sdk.core.base.util.Logger;
import sdk.core.base.util.ToastUtil;
import sdk.image.loader.ImageLoader;
import sdk.image.loader.ImageRequest;
import sdk.service.account.helper.LoginHelper;
import sdk.core.base.AppContext;
import sdk.core.ad.DrawAward;
import sdk.core.ad.DrawManager;
import sdk.core.ad.DrawRequest;
import sdk.core.ad.DrawResult;
import core.service.ad.callback.DrawCallback;
import core.service.ad.callback.LotteryDraw;
import app.analytics.event.AnalyticsEvent;
import withdraw.LoginCallback;
import data.remote.api.LoginInfo;
import sdk.service.withdraw.LoginListener;
import sdk.core.withdraw.WithdrawCallback;
import withdraw.WithdrawManager;
import core.page.stat.PageStatHelper;
import tp.ican.board.R;

/**
 * @Description 金币
 */
public class MoneyFragment extends BaseFragment {


    @BindView(com.kwad.sdk.R.id.root)
    public CoordinatorLayout mClRoot;

    @BindView(R.id.lottie_gold_up)
    public LottieAnimationView mLottieGoldUp;

    @BindView(R.id.lottie_gold_down)
    public LottieAnimationView mLottieGoldDown;

    @BindView(R.id.iv_avatar)
    public ImageView mIvAvatar;

    @BindView(R.id.tv_user_name)
    public TextView mTvUsername;

    @BindView(R.id.tv_get_money)
    public TextView mTvGetMoney;

    @BindView(R.id.tv_gold)
    public TextView mTvGoldRecord;

    @BindView(R.id.tv_cash)
    public TextView mTvCash;

    @BindView(R.id.iv_get_money)
    public ImageView mIvGetGold;

    @BindView(R.id.iv_gold)
    public ImageView mIvGold;

    @BindView(R.id.tv_total_gold)
    public TextView mTvTotalGold;

    @BindView(R.id.recycler_view)
    public RecyclerView mRvTasks;

    @BindView(R.id.iv_god)
    public ImageView mIvGod;

    @BindView(R.id.fl_gold_out_quota)
    public FrameLayout mFlGoldOutQuota;

    @BindView(R.id.ts_gold_out_quota)
    public TextSwitcher mTsGoldOutQuota;

    @BindView(R.id.iv_withdraw)
    public ImageView mIvWithdraw;

    @BindView(R.id.cl_tasks)
    public ViewGroup mClTasks;

    @BindView(R.id.iv_bg)
    public ImageView mIvBg;

    @BindView(R.id.iv_bottom_header)
    public ImageView mIvBottomHeader;

    /**
     * Created from mClTasks in onViewCreated, so every click handler and onResume that reads it
     * assumes the view has been created.
     */
    public BottomSheetBehavior bottomSheet;
    /**
     * Built lazily on the first quota hint so the switcher's factory and animations are set once.
     */
    public ViewSwitcher.ViewFactory viewFactory;

    /**
     * Activity-scoped model for total gold, task config and new-user gold; it is shared with other
     * fragments of the same activity.
     */
    public GoldViewModel viewModel;
    /**
     * Stays null until the first task config arrives through observeViewModel, so every use checks
     * it for null first.
     */
    public app.main.module.feature.money.viewmodel.GoldViewModel goldModel;
    public TaskAdapter taskAdapter;

    /**
     * Created on the first coin sound and reused afterwards; released and cleared in onDestroy.
     */
    public MediaPlayer coinPlayer;
    /**
     * Set in onResume and read in onPause to report how long the tab was shown.
     */
    public long tabShowTime;

    /**
     * Guards loadRewardVideo against a second request while one is still loading.
     */
    public boolean rewardVideoLoading = false;
    /**
     * Start times of the three mini games, set when a game is launched and checked and cleared in
     * onResume; zero means no game is pending.
     */
    public long richmanStartTime;

    public long eliminateStartTime;
    public long farmStartTime;

    /**
     * Uses the default locale, so grouping and the decimal mark in the cash text follow the device
     * settings.
     */
    public NumberFormat numberFormat = NumberFormat.getNumberInstance();

    @OnClick(R.id.iv_get_money)
    public void getGold() {
        AnalyticsEvent.create("click_collect_gold_coins").report();
        if (goldModel != null) {
            // A second gold value of zero means nothing is waiting to be collected, so the tap
            // opens the task sheet instead of adding gold.
            if (goldModel.getGoldValue2() == 0) {
                // 打开底部面板
                bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
            } else {
                goldModel.addTempGold(true);
            }
        }
    }

    @OnClick({R.id.iv_avatar, R.id.tv_user_name})
    public void gotoLogin() {
        AnalyticsEvent.create("click_profile").report();
        // A logged-in user goes straight to the withdraw page; otherwise the login screen opens
        // instead.
        if (!AppContext.getInstance().isLogin()) {
            Intent intent = new Intent(getContext(), ToWithdrawLoginActivity.class);
            startActivity(intent);
        } else {
            gotoWithdraw();
        }
    }

    @OnClick(R.id.iv_withdraw)
    public void gotoWithdraw() {
        AnalyticsEvent.create("click_withdraw").report();
        // Only coin changes are handled: they trigger a gold refresh so the header matches the
        // balance left after withdrawing.
        WithdrawManager.getInstance().openWithdrawPage(getActivity(), new WithdrawCallback() {
            @Override
            public void onError(String s) {

            }

            @Override
            public void onClose() {

            }

            @Override
            public void onCoinsChanged(float changedCoins, int currentCoins) {
                if (viewModel != null) {
                    viewModel.refreshCurrentGold();
                }
            }
        });
    }

    /**
     * Toggles the sheet only between expanded and collapsed; a tap while it is dragging or
     * settling does nothing.
     */
    @OnClick(2131298014)
    public void onBottomHeaderClick() {
        int state = bottomSheet.getState();
        if (state == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else if (state == BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * The first hint has no format slot, so the day limit passed to String.format is ignored for
     * it and used only by the second.
     */
    public static final String[] quotaHints = {
            "今天的金币" + "\n" + "收完啦~",
            "每天最多可" + "\n" + "领取%d金币"
    };
    /**
     * Rotates the quota text every 3000 ms while the fragment lives; index keeps counting across
     * restarts, so 0, 1, 2 show hint 0, hint 1, hint 0.
     */
    public Handler quotaHandler = new Handler() {
        int index = 0;

        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 222) {
                // Dropping any queued message first keeps repeated showQuotaHint calls from
                // running several rotation loops at once.
                removeMessages(222);
                String hint = String.format(quotaHints[index % quotaHints.length], goldModel.getDayLimit());
                mTsGoldOutQuota.setText(hint);
                index++;
                // Reposts itself, so the loop stops only when onDestroy removes message 222.
                sendEmptyMessageDelayed(222, 3000L);
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_money;
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);

        EventBusUtil.register(this);
        // mClTasks must have a BottomSheetBehavior in its layout params, or from() throws.
        bottomSheet = BottomSheetBehavior.from(mClTasks);
        // Scoped to the activity, so the same instance and its live data are shared beyond this
        // fragment.
        viewModel = new ViewModelProvider(getActivity()).get(GoldViewModel.class);
        // Posted so the sizes are read after the first layout pass; before that the measured
        // heights would still be zero.
        mIvBg.post(new Runnable() {
            @Override
            public void run() {
                // The sheet peeks just past the bottom of the background image, e.g. a root of
                // 2000 px, an image 600 px tall and 15 dp as 45 px give a 1445 px peek.
                int peekHeight = mClRoot.getMeasuredHeight() - mIvBg.getHeight() + DensityUtil.dp2px(15.0F);
                // Expanded height fills from the withdraw button's bottom minus 21 dp, e.g. 2000 -
                // 500 - 63 = 1437 px.
                int defaultHeight = mClRoot.getMeasuredHeight() - mIvWithdraw.getBottom() - DensityUtil.dp2px(21.0F);
                bottomSheet.setPeekHeight(peekHeight);
                mClTasks.getLayoutParams().height = defaultHeight;
                mClTasks.requestLayout();
            }
        });

        // Starts empty; rows arrive when observeAppGoldConfig passes the config to the adapter.
        taskAdapter = new TaskAdapter(getContext(), new ArrayList<>());
        mRvTasks.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvTasks.setAdapter(taskAdapter);

        bottomSheet.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

                // Settled states snap the header arrow to 0 or 180 degrees so it matches the final
                // state after any slide.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    mIvBottomHeader.setRotation(0);
                } else if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    mIvBottomHeader.setRotation(180);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // slideOffset runs from 0 when collapsed to 1 when expanded, so halfway gives 90
                // degrees.
                mIvBottomHeader.setRotation(slideOffset * 180);
            }
        });


        taskAdapter.setOnItemClickListener(new OnItemClickListener<MoneyTask>() {
            @Override
            public void onItemClick(int position, MoneyTask task) {
                handleTask(task);
            }
        });

        // All of these observers are bound to this fragment's lifecycle, and observeViewModel may
        // in turn create goldModel and attach its observers.
        showNewUserGold();
        observeViewModel();
        observeAppGoldConfig();
        loadUserInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onViewCreated, so task-finished events stop reaching a
        // destroyed fragment.
        EventBusUtil.unregister(this);
        // Stops the quota loop, which would otherwise keep reposting and touching released views.
        quotaHandler.removeMessages(222);
        if (coinPlayer != null) {
            coinPlayer.release();
            coinPlayer = null;
        }
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Every time the tab becomes visible it may grant newbie gold; repeat grants are left to
        // the view model.
        AnalyticsEvent.create("show_online_earning_tab").report();
        if (viewModel != null) {
            viewModel.claimNewbieGold();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Skips reporting when onResume never ran and the start time is still zero.
        if (tabShowTime > 0) {
            // The elapsed milliseconds are cast to int before dividing by 1000, giving whole
            // seconds, e.g. 65400 ms reports 65.
            int time = (int) (System.currentTimeMillis() - tabShowTime) / 1000;
            AnalyticsEvent event = AnalyticsEvent.create("show_online_earning_tab_time");
            event.add(time);
            event.report();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the visible-time clock on each resume, so onPause reports only the latest
        // stretch.
        tabShowTime = System.currentTimeMillis();
        PageStatHelper.pageResume(getActivity());
        // An open sheet collapses on return when gold is waiting, so the collect button is visible
        // again.
        if (bottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            if (goldModel != null && goldModel.getGoldValue2() > 0)
                bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }

        // A game counts as finished after more than 180000 ms (three minutes) away, e.g. returning
        // 200000 ms after launch pays task 11, while 100000 ms pays nothing.
        if (richmanStartTime > 0 && System.currentTimeMillis() - richmanStartTime > 180000) {
            onTaskFinished(new EventMessage<>(6, 11));
        }

        if (eliminateStartTime > 0 && System.currentTimeMillis() - eliminateStartTime > 180000) {
            onTaskFinished(new EventMessage<>(6, 12));
        }

        if (farmStartTime > 0 && System.currentTimeMillis() - farmStartTime > 180000) {
            onTaskFinished(new EventMessage<>(6, 13));
        }

        if (viewModel != null) {
            viewModel.refreshCurrentGold();
        }
        // All start times are cleared after the checks, so each launch can pay at most once and
        // short visits do not add up.
        richmanStartTime = 0;
        eliminateStartTime = 0;
        farmStartTime = 0;
    }

    @OnClick(R.id.iv_settings)
    public void onSettingsClick() {
        AboutActivity.start(getActivity());
        AnalyticsEvent.create("click_set").report();
    }


    /**
     * Runs on the main thread; other event types are ignored, and gold is claimed only when the
     * finished task is the one last selected in handleTask.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaskFinished(EventMessage<Integer> event) {
        if (event.getType() != 6) return;
        if (GoldViewModel.selectedType == event.getData()) {
            viewModel.claimTaskGold(event.getData());
        }
    }

    /**
     * Tasks with a positive id become the selected type and are announced with a type 7 event
     * before the id is dispatched below; ids with no case only do that.
     */
    public final void handleTask(MoneyTask task) {
        if (task.taskId > 0) {
            GoldViewModel.setSelectedType(task.taskId);
            EventMessage<Integer> msg = new EventMessage<>(7, task.taskId);
            EventBusUtil.post(msg);
        }
        switch (task.taskId) {
            case 12:
                AnalyticsEvent.create("click_gold_coin_eliminate").report();
                // The three mini-game tasks first ask for storage write permission; the
                // subscription is added to the fragment's disposables.
                addDisposable(new RxPermissions(getActivity())
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                // The permission result can arrive after the fragment has left its
                                // activity, and then nothing is launched.
                                if (getActivity() == null) return;
                                if (aBoolean) {
                                    // The launch time lets onResume decide whether the game ran
                                    // long enough to pay.
                                    eliminateStartTime = System.currentTimeMillis();
                                    // 金币消消乐
                                    EPManager.openFromSchema(getActivity(), "sslocal://microgame?version=v2&app_id=YOUR_ELIMINATE_APP_ID&scene=131001&version_type=current&query=%7B%22activity_id%22%3A%22100444%22%7D&bdp_log=%7B%22launch_from%22%3A%22pangrowth%22%2C%22location%22%3A%22%22%7D&bdpsum=YOUR_ELIMINATE_BDPSUM");
                                } else {
                                    // On denial the game does not open and no start time is
                                    // recorded, so no reward can follow.
                                    ToastUtil.show("应用需要获取获得SD卡写权限");
                                }
                            }
                        }));

                break;
            case 13:
                AnalyticsEvent.create("click_gold_coin_farm").report();
                // Same flow as case 12, with its own start time and schema link.
                addDisposable(new RxPermissions(getActivity())
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            public void accept(Boolean aBoolean) throws Exception {
                                if (getActivity() == null) return;
                                if (aBoolean) {
                                    farmStartTime = System.currentTimeMillis();
                                    // 金币农场
                                    EPManager.openFromSchema(getActivity(), "sslocal://microgame?version=v2&app_id=YOUR_FARM_APP_ID&scene=131001&version_type=current&query=%7B%22activity_id%22%3A%22100443%22%7D&bdp_log=%7B%22launch_from%22%3A%22pangrowth%22%2C%22location%22%3A%22%22%7D&bdpsum=YOUR_FARM_BDPSUM");
                                } else {
                                    ToastUtil.show("应用需要获取获得SD卡写权限");
                                }
                            }
                        }));
                break;
            case 11:
                AnalyticsEvent.create("click_idiom_richman").report();
                // Same flow as case 12, recording richmanStartTime for the onResume check.
                addDisposable(new RxPermissions(getActivity())
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (getActivity() == null) return;
                                if (aBoolean) {
                                    richmanStartTime = System.currentTimeMillis();
                                    EPManager.openFromSchema(getActivity(), "sslocal://microgame?version=v2&app_id=YOUR_RICHMAN_APP_ID&scene=131001&version_type=current&query=%7B%22activity_id%22%3A%22100445%22%7D&bdp_log=%7B%22launch_from%22%3A%22pangrowth%22%2C%22location%22%3A%22%22%7D&bdpsum=YOUR_RICHMAN_BDPSUM");
                                } else {
                                    ToastUtil.show("应用需要获取获得SD卡写权限");
                                }
                            }
                        }));

                break;
            // Search, reading and browsing tasks open the search screen or switch tabs in the
            // hosting activity; no payment is triggered here.
            case 2:
                AnalyticsEvent.create("click_search_task").report();
                startActivity(new Intent(getContext(), SearchActivity.class));
                break;
            case 5:
                AnalyticsEvent.create("click_read_novels").report();
                getMainActivity().resetTabLayout();
                break;
            case 4:
                AnalyticsEvent.create("click_browse_information").report();
                getMainActivity().restoreTabs();
                break;
            case 6:
                AnalyticsEvent.create("click_watch_videos").report();
                loadRewardVideo();
                break;
            default:
                break;
        }
    }


    /**
     * Assumes the hosting activity is MainActivity; any other host makes the cast throw.
     */
    public final MainActivity getMainActivity() {
        return ((MainActivity) getActivity());
    }

    public final void loadUserInfo() {
        // Fills the avatar and name from the current login once, and both are set only when the
        // avatar URL is valid.
        WithdrawManager.getInstance().queryLoginInfo(new LoginCallback() {
            @Override
            public void onResult(LoginInfo loginInfo) {
                if (loginInfo != null && LoginHelper.isValidUrl(loginInfo.getAvatarUrl())) {
                    ((ImageRequest) ImageLoader.with(getContext())
                            .load(loginInfo.getAvatarUrl())
                            .build())
                            .into(mIvAvatar);
                    mTvUsername.setText(loginInfo.getNickname());
                }
            }
        });

        // Keeps the header in sync with later logins using the same rule; login failures are
        // ignored.
        WithdrawManager.getInstance().registerLoginListener(new LoginListener() {
            @Override
            public void onLogin(LoginInfo loginInfo) {
                if (loginInfo != null && LoginHelper.isValidUrl(loginInfo.getAvatarUrl())) {
                    ((ImageRequest) ImageLoader.with(getContext())
                            .load(loginInfo.getAvatarUrl())
                            .build())
                            .into(mIvAvatar);
                    mTvUsername.setText(loginInfo.getNickname());
                }
            }

            @Override
            public void onLoginFailed(String s) {

            }
        });
    }

    /**
     * Shows a loading overlay while a rewarded video loads, then pays task 6 only if the reward
     * was verified before the ad was closed.
     */
    public final void loadRewardVideo() {
        if (rewardVideoLoading) {
            ToastUtil.show("视频正在加载中");
            return;
        }
        // Set before the request so a second tap during loading shows a toast instead of starting
        // another load.
        rewardVideoLoading = true;
        showRewardLoading();
        DrawRequest.DrawRequestBuilder builder = new DrawRequest.DrawRequestBuilder();
        builder.setSceneId(AdScene.REWARD_VIDEO_INTERNAL.getAdSceneId());
        builder.setSceneDesc(AdScene.REWARD_VIDEO_INTERNAL.getAdSceneDesc());
        DrawRequest request = builder.build();
        // A new callback per load keeps the rewarded flag local to that one video.
        DrawManager.getInstance().load(getContext(), request, new DrawCallback() {
            boolean rewarded;

            @Override
            public void onComplete(LotteryDraw draw, DrawResult result, boolean emptyAd) {
                // Loading is done once the draw is ready, so the flag and overlay are cleared as
                // soon as it is shown.
                draw.show(getActivity());
                ToastUtil.show("看完视频-领取奖励");
                rewardVideoLoading = false;
                removeRewardLoading();
            }

            @Override
            public void onRewardVerified(DrawResult result) {
                // Recorded here and acted on when the ad closes, so closing early without
                // verification pays nothing.
                rewarded = true;
            }


            @Override
            public void onAdClosed(DrawResult result) {
                if (rewarded)
                    viewModel.claimTaskGold(6);
            }

            @Override
            public void onLoadFailed(DrawAward drawAward, DrawResult result) {
                // Clears the guard so the user can try again after a failed load.
                rewardVideoLoading = false;
                ToastUtil.show("视频加载失败");
                removeRewardLoading();
            }

            @Override
            public void onPlayFailed(DrawResult result) {
                // Only the overlay is removed here.
                super.onPlayFailed(result);
                removeRewardLoading();
            }
        });
    }

    public final void showRewardLoading() {
        // Adds a full-screen looping animation on top of the activity content.
        FrameLayout root = requireActivity().getWindow().findViewById(android.R.id.content);
        SafeLottieAnimationView view = new SafeLottieAnimationView(requireContext());
        view.setAnimation("lottie/video_loading/data.json");
        view.setRepeatCount(ValueAnimator.INFINITE);
        view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // Alpha CC gives a roughly 80 percent opaque black scrim behind the animation.
        view.setBackgroundColor(0xCC000000);
        // The fixed id is how removeRewardLoading finds this view again.
        view.setId(R.id.reward_loading);
        root.addView(view);
        view.playAnimation();
    }

    public final void removeRewardLoading() {
        FrameLayout root = requireActivity().getWindow().findViewById(android.R.id.content);
        // A null result means no overlay is showing, so the call is a no-op.
        SafeLottieAnimationView view = root.findViewById(R.id.reward_loading);
        if (view != null)
            root.removeView(view);
    }


    /**
     * Each new config replaces the task rows in the adapter.
     */
    public final void observeAppGoldConfig() {
        viewModel.getConfigLiveData().observe(this, new Observer<AppGoldConfig>() {
            @Override
            public void onChanged(AppGoldConfig appGoldConfig) {
                taskAdapter.update(getContext(), appGoldConfig);
            }
        });
    }

    public final void observeGoldModel() {
        if (goldModel == null) return;

        // A positive exchanged amount plays the coin sound, animates the total up from the current
        // value, then adds the gold to the shared model.
        goldModel.getExchangedLive().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (integer > 0) {
                    playCoinSound();
                    // Reads the current gold before addGold so the animation starts from the old
                    // total.
                    animateGoldUp(viewModel.getCurrentGold(), integer);
                    viewModel.addGold(integer);
                }
            }
        });

        goldModel.getGoldLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // With no gold left for the day, the quota hints start rotating.
                if (!goldModel.hasGoldRemaining()) {
                    showQuotaHint();
                }
                // The button text changes to its finished form only when nothing is pending and
                // nothing remains.
                if (goldModel.getGoldValue2() == 0 && !goldModel.hasGoldRemaining()) {
                    mTvGetMoney.setText(getString(R.string.money_task_get_gold_finish));
                }
                mTvGoldRecord.setText(String.valueOf(integer));
                // The falling-coin loop starts only while gold can still be earned;
                // playGoldDownAnimation ignores calls while it is already running.
                if (goldModel.canEarnGold())
                    playGoldDownAnimation();
            }
        });

        // After a successful exchange, a guide dialog offers the unfinished tasks.
        goldModel.getExchangeResult().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                if (success) {
                    ArrayList<MoneyTask> list = new ArrayList<>();
                    for (MoneyTask task : taskAdapter.getData()) {
                        // Only unfinished tasks with a positive id are offered, and copies are
                        // passed so the dialog cannot change the adapter's items.
                        if (!task.finished && task.taskId > 0) {
                            list.add(task.copy());
                        }
                    }
                    // With every task finished or the list empty, no dialog is shown.
                    if (list.size() > 0) {
                        TaskGuideDialog.show((AppCompatActivity) getActivity(), list, taskGuideListener);
                    }
                }
            }
        });
    }

    /**
     * A task picked in the guide dialog goes through the same handling as a tap on its row.
     */
    public TaskGuideDialog.TaskSelectListener taskGuideListener = new TaskGuideDialog.TaskSelectListener() {
        @Override
        public void onTaskSelected(MoneyTask task) {
            handleTask(task);
        }
    };


    /**
     * Plays the coin.mp3 asset, creating the player on first use.
     */
    public void playCoinSound() {
        // The first call prepares synchronously from the asset's offset and length; an IOException
        // is printed and no sound plays.
        if (coinPlayer == null) {
            coinPlayer = new MediaPlayer();
            try {
                AssetFileDescriptor fd = getContext().getAssets().openFd("coin.mp3");
                coinPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
                fd.close();
                coinPlayer.prepare();
                coinPlayer.start();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            // Later calls rewind and replay the prepared player instead of creating a new one.
            coinPlayer.seekTo(0);
            coinPlayer.start();
        }
    }

    /**
     * Each count emitted by the view model opens the new-user gold dialog with that count.
     */
    public final void showNewUserGold() {
        viewModel.getCountLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                NewUserGoldDialog.show((AppCompatActivity) getActivity(), integer);
            }
        });
    }

    /**
     * Total gold updates the header, and the first task config creates the gold model.
     */
    public final void observeViewModel() {
        viewModel.getGoldLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                updateTotalGold(integer);
            }
        });
        viewModel.getTaskConfigLiveData().observe(this, new Observer<AppGoldConfig.ConfigBean>() {
            @Override
            public void onChanged(AppGoldConfig.ConfigBean configBean) {
                // The gold model is built once; later config emissions are ignored while it
                // exists.
                if (goldModel == null) {
                    goldModel = new app.main.module.feature.money.viewmodel.GoldViewModel.Factory(MoneyFragment.this).create(configBean);
                    observeGoldModel();
                }
            }
        });
    }

    /**
     * Shows the raw total and its cash value at 10000 gold per unit with at most two decimals.
     */
    public final void updateTotalGold(int gold) {
        // 更新总金币数
        numberFormat.setMaximumFractionDigits(2);
        mTvTotalGold.setText(String.valueOf(gold));
        // 更新换算后的价格
        String cashValue = numberFormat.format(gold / 10000.0F);
        // For example 12345 gold gives 1.2345, which formats as 1.23 in a locale using a dot.
        mTvCash.setText(getString(R.string.money_total_cash, cashValue));

    }

    /**
     * Sets the switcher up on first use, then shows the quota panel and starts or restarts the
     * rotation loop.
     */
    public final void showQuotaHint() {

        // The factory check keeps setFactory from being called twice on the same switcher.
        if (viewFactory == null) {
            viewFactory = new ViewSwitcher.ViewFactory() {
                @Override
                public View makeView() {
                    TextView tv = (TextView) View.inflate(getContext(), R.layout.item_get_gold_text_hint, null);
                    tv.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                    return tv;
                }
            };
            mTsGoldOutQuota.setFactory(viewFactory);
            mTsGoldOutQuota.setInAnimation(getContext(), R.anim.anim_acc_result_in);
            mTsGoldOutQuota.setOutAnimation(getContext(), R.anim.anim_acc_result_out);
        }
        // The panel is made visible here and nothing in this class hides it again.
        mFlGoldOutQuota.setVisibility(View.VISIBLE);
        // Sends message 222 with no delay; the handler drops any pending copy and schedules the
        // next change.
        quotaHandler.sendEmptyMessage(222);
    }

    /**
     * Plays the gold-up animation once and counts the displayed total from startGold up to
     * startGold + delta.
     */
    public final void animateGoldUp(int startGold, int delta) {
        mLottieGoldUp.setVisibility(View.VISIBLE);
        mLottieGoldUp.setImageAssetsFolder("lottie/gold_up/images");
        mLottieGoldUp.setAnimation("lottie/gold_up/data.json");
        mLottieGoldUp.playAnimation();
        // Clearing old listeners means repeated calls leave one listener, which hides the view
        // when the animation ends.
        mLottieGoldUp.removeAllAnimatorListeners();
        mLottieGoldUp.addAnimatorListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mLottieGoldUp.cancelAnimation();
                mLottieGoldUp.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // Runs for 200 ms; each frame adds the animated value to startGold, e.g. 500 and 30 end
        // with 530 shown.
        ValueAnimator animator = ValueAnimator.ofInt(delta);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int d = (int) animation.getAnimatedValue();
                updateTotalGold(startGold + d);
            }
        });
        animator.start();
    }


    /**
     * Loops the falling-coin animation while gold can still be earned.
     */
    public void playGoldDownAnimation() {
        // A running loop is left alone, so repeated gold updates do not restart it.
        if (mLottieGoldDown.isAnimating()) return;
        mLottieGoldDown.setVisibility(View.VISIBLE);
        mLottieGoldDown.setImageAssetsFolder("lottie/gold_down/images");
        mLottieGoldDown.setAnimation("lottie/gold_down/data.json");
        mLottieGoldDown.setRepeatCount(ValueAnimator.INFINITE);
        mLottieGoldDown.playAnimation();
        mLottieGoldDown.removeAllAnimatorListeners();
        mLottieGoldDown.addAnimatorListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                // Each loop pass refreshes the pending-gold text from the model and stops the loop
                // once no more gold can be earned.
                if (goldModel != null) {
                    if (!goldModel.hasGoldRemaining()) {
                        showQuotaHint();
                    }
                    mTvGoldRecord.setText(String.valueOf(goldModel.getGoldValue2()));
                    if (!goldModel.canEarnGold()) {
                        stopGoldAnimations();
                    }
                }
            }
        });
    }

    /**
     * Hides the falling-coin view and clears view animations on it and on the god image.
     */
    public final void stopGoldAnimations() {
        Logger.d("test_gold", "停止动画");
        mLottieGoldDown.clearAnimation();
        mIvGod.clearAnimation();
        mLottieGoldDown.setVisibility(View.GONE);
    }


}
