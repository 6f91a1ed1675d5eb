/*
 * Runs a prize-wheel lottery screen built from a config passed in the launching intent. onCreate
 * binds the views and fires four independent requests (carousel, prize list, lottery status and
 * reward progress), and each callback drops its result once the activity is finishing. The status
 * callback uses the used, total and left counts to choose the start label. It also decides whether
 * a start click first shows a draw preloaded through DrawManager (drawReady), which placement that
 * draw uses (normalDraw), and which event code the click reports. A spin comes from requestDraw:
 * the server's prizeConfigId is found in prizeConfigs and that index spins the TurnTableView, and
 * onRotateEnd then reloads status and progress and shows the prize dialog.
 */
package com.to.withdraw.activity;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.to.base.activity.ToWebViewActivity;
import com.to.base.common.MachineUtils;
import com.to.base.network2.LotteryActivityConfig;
import com.to.base.network2.LotteryPrizeConfigBean;
import com.to.tosdk.R;
import com.to.tosdk.R$drawable;
import com.to.withdraw.widget.CarouselView;
import com.to.withdraw.widget.TurnTableView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tracker.aop.view.click.ClickTracker;
import sdk.core.base.net.ApiClient;
import sdk.core.base.network.CarouselData;
import sdk.core.base.network.LotteryStatus;
import sdk.core.base.network.PrizeListData;
import sdk.core.base.net.RequestParams;
import sdk.core.base.net.ResultCallback;
import sdk.core.base.network.RewardProgress;
import sdk.core.base.util.ClickUtil;
import novelkit.core.base.image.loader.ImageLoader;
import sdk.core.base.util.TitleBarHelper;
import sdk.core.base.util.ToastUtil;
import sdk.core.ad.DrawAward;
import sdk.core.ad.DrawManager;
import sdk.core.ad.DrawRequest;
import sdk.core.ad.DrawResult;
import core.service.ad.callback.DrawCallback;
import core.service.ad.callback.LotteryDraw;
import sdk.core.withdraw.adapter.CarouselAdapter;
import sdk.core.ui.dialog.PrizeDialog;
import sdk.core.ui.turntable.TurnTableListener;

public class ToLotteryActivity extends AppCompatActivity implements View.OnClickListener, TurnTableListener {

    public ImageView headPic;
    public TextView startText;
    public TurnTableView turnTable;
    /**
     * Filled only by loadPrizeConfigs and stays null until it succeeds; the same list goes to the
     * wheel, so requestDraw and onRotateEnd can map between a wheel index and a prize.
     */
    public List<LotteryPrizeConfigBean> prizeConfigs;

    public TextView leftTimesText;
    public View startButton;
    public ImageView prizePic;
    public TextView progressText;

    public LotteryActivityConfig config;
    /**
     * Last parsed status; onStartDrawClick ignores every click while this is null, so no spin can
     * start before the first status response.
     */
    public LotteryStatus lotteryStatus;

    /**
     * True when a start click should show the preloaded lotteryDraw instead of calling
     * requestDraw(false); only the status callback sets it.
     */
    public boolean drawReady = false;
    /**
     * Chooses the placement and name in openDrawManager, and in onDrawClosed chooses between
     * requestDraw(true) and fetchRecord.
     */
    public boolean normalDraw = true;
    /**
     * Set asynchronously by onDrawLoaded; a click with drawReady true while this is still null
     * only shows a "reward not ready, retry later" toast.
     */
    public LotteryDraw lotteryDraw;
    /**
     * Event id reported on each start click; status branches that do not assign it keep the
     * previous value.
     */
    public String pendingCode;

    @Override
    public void onClick(View v) {
        // Tracking runs before the fast-click guard, so clicks that are then dropped are still
        // tracked.
        ClickTracker.trackViewClick(v);
        if (ClickUtil.isFastClick()) {
            return;
        }
        int id = v.getId();
        if (R.id.iv_rule == id) {
            openRulePage();
        } else if (R.id.btn_start == id) {
            onStartDrawClick();
        } else if (R.id.tv_fill_in_address == id) {
            // The address button only tells the user that the fragments are not all collected.
            ToastUtil.show("碎片未集齐!");
        } else if (R.id.iv_back == id || R.id.iv_close == id) {
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every request needs the config's activity id, so without the extra the screen finishes
        // before inflating its layout.
        config = getIntent().getParcelableExtra("extra_activity_config");
        if (config == null) {
            finish();
            return;
        }
        setContentView(R.layout.to_activity_lottery);
        TitleBarHelper.setupStatusBar(this, 0, findViewById(R.id.iv_back));

        headPic = findViewById(R.id.iv_head_pic);
        TitleBarHelper.fitStatusBarHeight(this, headPic);
        ImageLoader imageLoader = new ImageLoader();
        // A bitmap already in the cache is set synchronously; only on a miss does the loader fetch
        // the URL into the view.
        Bitmap bitmap = ImageLoader.getCachedBitmap(config.getHeadPicUrl());
        if (bitmap != null) {
            headPic.setImageBitmap(bitmap);
        } else {
            imageLoader.load(headPic, config.getHeadPicUrl());
        }

        turnTable = findViewById(R.id.turntable_view);
        turnTable.setRotateListener(this);

        startText = findViewById(R.id.tv_start);
        startButton = findViewById(R.id.btn_start);
        leftTimesText = findViewById(R.id.tv_left_times);
        prizePic = findViewById(R.id.iv_prize_pic);
        new ImageLoader().load(prizePic, config.getPrizePicUrl());

        progressText = findViewById(R.id.tv_prize_progress);

        TextView rightReserved = findViewById(R.id.tv_rights_reserved);
        if (TextUtils.isEmpty(config.getCopyright())) {
            rightReserved.setText(R.string.to_wd_lottery_all_rights_reserved);
        } else {
            rightReserved.setText(config.getCopyright());
        }
        findViewById(R.id.iv_rule).setOnClickListener(this);
        findViewById(R.id.btn_start).setOnClickListener(this);
        findViewById(R.id.tv_fill_in_address).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);

        // These requests complete in any order, so the status result can arrive before the prize
        // list; the list only matters once a spin result has to be mapped to an index.
        loadCarousel();
        loadPrizeConfigs();
        loadLotteryStatus();
        loadRewardProgress();

        RequestParams.RequestParamsBuilder builder = new RequestParams.RequestParamsBuilder();
        builder.setEventId("9000000068");
        // Reports the screen-open event with an empty first argument and no callback, so its
        // outcome is ignored.
        ApiClient.reportEvent("", builder.build(), null);
    }

    public final void openRulePage() {
        // With no rule URL the click does nothing.
        if (!TextUtils.isEmpty(config.getRuleUrl())) {
            ToWebViewActivity.start(this, config.getRuleUrl(), null);
        }
    }

    public final void loadLotteryStatus() {
        ApiClient.getLotteryStatus(config.getActivityId(), new ResultCallback() {
            @Override
            public void onSuccess(int tag, Object response) {
                handleSuccess(tag, (String) response);
            }

            public void handleSuccess(int tag, String response) {
                if (isFinishing()) {
                    return;
                }
                final LotteryStatus lotteryStatus = LotteryStatus.parse(response);
                if (lotteryStatus == null) {
                    return;
                }
                // Stored before the views change, which is what lets onStartDrawClick accept
                // clicks from here on.
                ToLotteryActivity.this.lotteryStatus = lotteryStatus;
                int remainTimes = lotteryStatus.getLeftTimes();
                leftTimesText.setText(Html.fromHtml(getString(R.string.to_wd_lottery_left_times, remainTimes)));
                // When both left and total are zero or below, the button switches to the all-used
                // image and both labels are hidden, so the user sees no count.
                if (remainTimes > 0 || lotteryStatus.getTotalTimes() > 0) {
                    // All counted uses are spent. For example, used 3, total 3 and left 2 takes
                    // the even branch: label 1, with no preloaded draw. Left 1 takes the odd
                    // branch: label 2, drawReady true and normalDraw true, so a normal-placement
                    // draw is preloaded. Left 0 gives label 3 and preloads an extra-placement
                    // draw.
                    if (lotteryStatus.getUsedTimes() == lotteryStatus.getTotalTimes()) {
                        if (remainTimes > 0) {
                            if (remainTimes % 2 == 0) {
                                startText.setText(R.string.to_wd_lottery_start_1);
                                drawReady = false;
                                normalDraw = false;
                                pendingCode = "9000000070";
                            } else {
                                startText.setText(R.string.to_wd_lottery_start_2);
                                drawReady = true;
                                normalDraw = true;
                                pendingCode = "9000000071";
                            }
                        } else {
                            startText.setText(R.string.to_wd_lottery_start_3);
                            drawReady = true;
                            normalDraw = false;
                            pendingCode = "9000000072";
                        }
                    } else {
                        // Uses remain within the total. With used 0 and left 0 the all-used look
                        // is shown and the flags keep their earlier values. With used 0 and left
                        // above 0 the click spins directly.
                        if (lotteryStatus.getUsedTimes() == 0) {
                            if (remainTimes > 0) {
                                startText.setText(R.string.to_wd_lottery_start_1);
                                drawReady = false;
                                normalDraw = false;
                            } else {
                                startButton.setBackgroundResource(R$drawable.to_lt_btn_lottery_all_used);
                                startText.setVisibility(View.INVISIBLE);
                                leftTimesText.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            // For example, used 1, total 3 and left 0 gives label 3 and drawReady
                            // true, so an extra-placement draw is preloaded below.
                            if (remainTimes > 0) {
                                startText.setText(R.string.to_wd_lottery_start_1);
                                drawReady = false;
                            } else {
                                startText.setText(R.string.to_wd_lottery_start_3);
                                drawReady = true;
                                pendingCode = "9000000072";
                            }
                            normalDraw = false;
                        }
                    }
                    // Loading happens here, ahead of the click, so the draw has time to be ready
                    // when the user presses start.
                    if (drawReady) {
                        openDrawManager();
                    }
                } else {
                    startButton.setBackgroundResource(R$drawable.to_lt_btn_lottery_all_used);
                    startText.setVisibility(View.INVISIBLE);
                    leftTimesText.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onFailure(int tag, String errorMessage) {

            }
        });
    }

    public void loadRewardProgress() {
        ApiClient.getRewardProgress(config.getActivityId(), new ResultCallback() {
            @Override
            public void onSuccess(int tag, Object response) {
                handleSuccess(tag, (String) response);
            }

            public void handleSuccess(int tag, String data) {
                if (isFinishing()) {
                    return;
                }
                RewardProgress progress = RewardProgress.parse(data);
                if (progress == null) {
                    return;
                }
                // The total is cast to int so it prints without a fraction (10.0 becomes "10"),
                // while the current value is printed as returned.
                int totalProgress = (int) progress.getTotal();
                Spanned progress_text = Html.fromHtml(getString(R.string.to_wd_lottery_reward_progress, config.getPrizeName(),
                        String.valueOf(progress.getCurrent()), String.valueOf(totalProgress)));
                progressText.setText(progress_text);
            }

            @Override
            public void onFailure(int tag, String errorMessage) {

            }
        });
    }

    public final void fetchRecord() {
        ApiClient.fetchRecord(config.getActivityId(), new ResultCallback() {
            @Override
            public void onSuccess(int tag, Object response) {
                handleSuccess(tag, (String) response);
            }

            // The response body is ignored; success only reloads the status so the button and
            // flags reflect the new counts. Failures are silent.
            public void handleSuccess(int tag, String data) {
                if (isFinishing()) {
                    return;
                }
                loadLotteryStatus();
            }

            @Override
            public void onFailure(int tag, String errorMessage) {

            }
        });
    }

    public final void onStartDrawClick() {
        // The guards run in order: network, a wheel that is still spinning, then missing status.
        // Each one returns without reporting an event.
        if (!MachineUtils.isNetworkConnected(this)) {
            ToastUtil.show(R.string.to_wd_network_error);
            return;
        }
        if (turnTable.isSpinning()) {
            return;
        }
        if (lotteryStatus == null) {
            return;
        }
        // The preloaded-draw path does not spin now; the spin or record fetch comes later from
        // onDrawClosed.
        if (drawReady) {
            if (lotteryDraw != null) {
                executePendingDraw();
            } else {
                ToastUtil.show("奖励未准备好，请稍后重试！");
            }
        } else {
            requestDraw(false);
        }
        // This runs after either branch, so the event is reported even when only the not-ready
        // toast was shown.
        if (!TextUtils.isEmpty(pendingCode)) {
            RequestParams.RequestParamsBuilder builder = new RequestParams.RequestParamsBuilder();
            builder.setEventId(pendingCode);
            ApiClient.reportEvent("", builder.build(), null);
        }
    }

    public LotteryActivityConfig getConfig() {
        return config;
    }

    @Override
    public void onRotateUpdate(ValueAnimator animation) {

    }

    @Override
    public void onRotateEnd(int index, String prizeConfigId) {
        // Reloading here recomputes drawReady, normalDraw and pendingCode for the next click. The
        // index comes from the wheel, which was given this same list.
        loadLotteryStatus();
        loadRewardProgress();
        LotteryPrizeConfigBean prize = prizeConfigs.get(index);
        PrizeDialog.show(getSupportFragmentManager(), prize);
    }

    public final void loadCarousel() {
        ApiClient.getCarousel(config.getActivityId(), new ResultCallback() {
            @Override
            public void onSuccess(int tag, Object response) {
                handleSuccess(tag, (String) response);
            }

            public void handleSuccess(int tag, String data) {
                if (isFinishing()) {
                    return;
                }
                CarouselData carouselData = CarouselData.parse(data);
                // A null parse or an empty item list leaves the carousel untouched.
                if (carouselData == null || carouselData.items.isEmpty()) {
                    return;
                }

                CarouselView carouselView = findViewById(R.id.carousel_view);
                carouselView.setAdapter(new CarouselAdapter(carouselData.items, R.layout.to_item_carousel_view2));
                carouselView.startFlipping();
            }

            @Override
            public void onFailure(int tag, String errorMessage) {

            }
        });
    }

    public final void loadPrizeConfigs() {
        ApiClient.getPrizeConfigs(config.getActivityId(), new ResultCallback() {
            @Override
            public void onSuccess(int tag, Object response) {
                handleSuccess(tag, (String) response);
            }

            public void handleSuccess(int tag, String data) {
                if (isFinishing()) {
                    return;
                }
                PrizeListData prizeListData = PrizeListData.parse(data);
                // A failed parse keeps any earlier list and leaves the wheel unchanged.
                if (prizeListData != null) {
                    prizeConfigs = prizeListData.prizes;
                    turnTable.setPrizeConfig(prizeConfigs);
                }
            }

            @Override
            public void onFailure(int tag, String errorMessage) {

            }
        });
    }

    public final void openDrawManager() {
        DrawRequest.DrawRequestBuilder builder = new DrawRequest.DrawRequestBuilder();
        // normalDraw is read at load time to choose a placement and a name, either normal draw or
        // extra draw.
        builder.setPlacementId(normalDraw ? "YOUR_NORMAL_DRAW_PLACEMENT_ID" : "YOUR_EXTRA_DRAW_PLACEMENT_ID");
        builder.setName(normalDraw ? "普通抽奖" : "额外抽奖");
        DrawRequest request = builder.build();
        DrawManager.getInstance().load(this, request, new DrawCallback() {
            @Override
            public void onDrawLoaded(LotteryDraw lotteryDraw, DrawResult drawResult, boolean preLoad) {
                // Kept for executePendingDraw; the object stays set after being shown.
                ToLotteryActivity.this.lotteryDraw = lotteryDraw;
            }

            @Override
            public void onDrawStarted(DrawResult drawResult) {

            }

            @Override
            public void onAwardShown(DrawResult drawResult, DrawAward drawAward) {

            }

            @Override
            public void onDrawClicked(DrawResult drawResult) {

            }

            @Override
            public void onDrawSkipped(DrawResult drawResult) {

            }

            @Override
            public void onDrawShown(DrawResult drawResult) {

            }

            @Override
            public void onDrawClosed(DrawResult drawResult) {
                // normalDraw is read again at close time, so a status reload between loading and
                // closing decides which path runs.
                if (normalDraw) {
                    requestDraw(true);
                } else {
                    fetchRecord();
                }
            }

            @Override
            public void onDrawCompleted(DrawResult drawResult) {

            }

            @Override
            public void onAwardReceived(DrawAward drawAward, DrawResult drawResult) {

            }
        });
    }

    public final void executePendingDraw() {
        // Read into a local so the null check and show use the same reference.
        LotteryDraw lotteryDraw = this.lotteryDraw;
        if (lotteryDraw != null) {
            lotteryDraw.show(this);
        }
    }


    /**
     * The flag is passed to the server as is: false from a direct start click, true after a
     * normal-placement draw closes.
     */
    public final void requestDraw(boolean doNotCredit) {
        ApiClient.draw(config.getActivityId(), doNotCredit, new ResultCallback() {
            @Override
            public void onSuccess(int tag, Object response) {
                handleSuccess(tag, (String) response);
            }

            public void handleSuccess(int tag, String data) {
                if (isFinishing()) {
                    return;
                }
                try {
                    // optInt returns 0 when the key is absent, so in that case the wheel spins
                    // only if some prize has id 0.
                    JSONObject jsonObject = new JSONObject(data);
                    int prizeConfigId = jsonObject.optInt("prizeConfigId");
                    // A linear search by id; if prizeConfigs is null or nothing matches, the wheel
                    // does not move and no message is shown.
                    for (int i = 0; prizeConfigs != null && i < prizeConfigs.size(); i++) {
                        if (prizeConfigs.get(i).getId() == prizeConfigId) {
                            turnTable.spinTo(i);
                            break;
                        }
                    }
                } catch (JSONException e) {
                    // Malformed JSON is only logged, so the click produces no spin.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int tag, String errorMessage) {
                // The failure message is shown to the user as a toast as received.
                ToastUtil.show(errorMessage);
            }
        });
    }
}
