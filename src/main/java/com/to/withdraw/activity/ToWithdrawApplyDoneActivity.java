/*
 * Shows the progress of a withdrawal request as three steps and, once the payout is confirmed,
 * fades in a done panel. onCreate reads the WithdrawApplyResult passed by launch, fills in texts
 * and times, and starts the step line animations. When the second line ends, scheduleNextPoll
 * posts this Runnable on progressLayout. run then queries the record and either shows the done
 * animation or schedules another poll. pollCount limits the number of polls to the result's
 * maximum. Finishing the activity broadcasts a local exit action.
 */
package com.to.withdraw.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.to.base.network2.WithdrawApplyResult;
import com.to.tosdk.R;
import com.to.tosdk.R$drawable;
import com.to.withdraw.widget.AnimLineView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import sdk.core.base.AppContext;
import sdk.config.SdkConfig;
import sdk.core.base.net.ApiClient;
import sdk.core.base.net.RequestParams;
import sdk.core.base.net.ResultCallback;
import sdk.core.base.api.WithdrawRecord;
import sdk.lib.common.util.TextStyler;
import sdk.core.base.util.TitleBarHelper;
import tracker.aop.view.click.ClickTracker;

/**
 * Acts as its own Runnable so a poll can be posted with a delay on a view and run on the UI
 * thread.
 */
public class ToWithdrawApplyDoneActivity extends BaseWithdrawActivity implements View.OnClickListener, Runnable {

    public ViewGroup doneLayout;

    public AnimLineView firstLine;
    public AnimLineView secondLine;

    public WithdrawApplyResult applyResult;
    public ViewGroup progressLayout;

    /**
     * Number of polls scheduled so far; scheduleNextPoll stops once it reaches
     * applyResult.getMaxPollCount().
     */
    public int pollCount;

    /**
     * Formats epoch-millisecond times as month-day and 24-hour time with seconds; the fixed
     * Locale.US keeps the output independent of the device locale.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm:ss", Locale.US);
    public TextView applyStatusText;
    public TextView applyTimeText;
    public ImageView wxDealingStatusIcon;
    public TextView wxDealingStatusText;
    public TextView wxDealingTimeText;
    public ImageView wxSuccessStatusIcon;
    public TextView wxSuccessStatusText;
    public TextView wxSuccessTimeText;

    @Override
    public void finish() {
        super.finish();
        // Sent on every finish, including the early exit when no apply result was passed.
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("action_wd_exit"));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.to_activity_withdraw_apply_done);

        TitleBarHelper.init(this, 0, findViewById(R.id.fl_title));

        applyResult = getIntent().getParcelableExtra("extra_wd_apply_result");
        // Without a result there is nothing to show or poll, so the screen closes at once.
        if (applyResult == null) {
            finish();
            return;
        }
        String amount = applyResult.getAmount();

        progressLayout = (ViewGroup) findViewById(R.id.rl_progress);
        firstLine = (AnimLineView) findViewById(R.id.v_line_1);
        secondLine = (AnimLineView) findViewById(R.id.v_line_2);

        applyStatusText = (TextView) findViewById(R.id.tv_apply_status);
        applyStatusText.setText(getString(R.string.to_wd_x_rmb_already_apply, amount));
        applyTimeText = (TextView) findViewById(R.id.tv_apply_time);
        applyTimeText.setText(dateFormat.format(new Date(applyResult.getApplyTime())));

        wxDealingStatusIcon = (ImageView) findViewById(R.id.iv_wx_dealing_status);
        wxDealingStatusText = (TextView) findViewById(R.id.tv_wx_dealing_status);
        wxDealingTimeText = (TextView) findViewById(R.id.tv_wx_dealing_time);
        // Both the apply step and the processing step show the apply time.
        wxDealingTimeText.setText(dateFormat.format(new Date(applyResult.getApplyTime())));

        wxSuccessStatusIcon = (ImageView) findViewById(R.id.iv_wx_success_status);
        wxSuccessStatusText = (TextView) findViewById(R.id.tv_wx_success_status);
        String transferHint;
        // A non-empty transferTips from SdkConfig overrides the string resource; the hint is shown
        // only when the apply result is not a success.
        if (SdkConfig.getWithdrawConfig() != null &&
                !TextUtils.isEmpty(SdkConfig.getWithdrawConfig().transferTips)) {
            transferHint = SdkConfig.getWithdrawConfig().transferTips;
        } else{
            transferHint = getString(R.string.to_wd_transfer_tips);
        }
        wxSuccessStatusText.setText(applyResult.isSuccess() ?
                                    getString(R.string.to_wd_wx_deal_success) : transferHint);
        wxSuccessTimeText = (TextView) findViewById(R.id.tv_wx_success_time);

        doneLayout = (ViewGroup) findViewById(R.id.ll_done);
        TextView cashAmountText = (TextView) findViewById(R.id.tv_cash_amount);
        cashAmountText.setText(TextStyler.style(getString(R.string.to_wd_congratulation_done, amount)));
        // The same configured tips, when present, also replace the done panel's tip text;
        // otherwise the layout's text stays.
        TextView transferTips= (TextView) findViewById(R.id.tv_transfer_tips);;
        if (SdkConfig.getWithdrawConfig() != null &&
                !TextUtils.isEmpty(SdkConfig.getWithdrawConfig().transferTips)) {
            transferTips.setText(SdkConfig.getWithdrawConfig().transferTips);
        }

        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.btn_continue_earn).setOnClickListener(this);


        // Starts the animation chain that later begins polling; no query runs before the second
        // line's animation ends.
        startStepAnimations();

        RequestParams.Builder params = new RequestParams.Builder();
        params.setCode("1000000009");
        ApiClient.request(AppContext.getInstance().getUserId(), params.build(), null);
    }


    @Override
    public void onClick(View v) {
        ClickTracker.track(v);
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.btn_continue_earn) {
            finish();
            RequestParams.Builder params = new RequestParams.Builder();
            params.setCode("1000000015");
            ApiClient.request(AppContext.getInstance().getUserId(), params.build(), null);
        }
    }

    @Override
    public void run() {
        // A record marked success sets the payout time and shows the done panel; any other reply
        // schedules another poll while polls remain.
        ApiClient.query(applyResult.getQueryId(), new ResultCallback() {
            @Override
            public void onSuccess(int code, Object result) {
                onQueryResult(code, (String) result);
            }

            public void onQueryResult(int code, String rs) {
                WithdrawRecord record = WithdrawRecord.parse(rs);
                if (record != null && record.isSuccess()) {
                    wxSuccessTimeText.setText(dateFormat.format(new Date(record.getTime())));
                    showDoneAnimation();
                } else {
                    scheduleNextPoll();
                }
            }

            // A failed query schedules nothing more, so polling stops here.
            @Override
            public void onFailure(int code, String message) {
            }
        });
    }

    public final void startLoadingAnimation() {
        wxSuccessStatusIcon.setImageResource(R$drawable.to_ic_wd_step_loading);
        // Pivots at the icon's centre and makes one turn per second, repeating without end until
        // showDoneAnimation clears it.
        RotateAnimation ra = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        ra.setDuration(1000);
        ra.setInterpolator(new LinearInterpolator());
        ra.setRepeatCount(-1);
        wxSuccessStatusIcon.startAnimation(ra);
    }

    public final void startStepAnimations() {
        firstLine.animateTo(1f, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                wxDealingStatusIcon.setImageResource(R$drawable.to_ic_wd_step_2_done);
                wxDealingStatusText.setTextColor(0xff333333);

                // The second line fills fully for a successful apply and only halfway otherwise;
                // in that case no polling or loading animation follows.
                secondLine.animateTo(applyResult.isSuccess() ? 1f : 0.5f, new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        scheduleNextPoll();
                        if (applyResult.isSuccess()) {
                            startLoadingAnimation();
                        }
                    }
                });
            }
        });
    }


    public static void launch(Activity activity, WithdrawApplyResult applyResult) {
        Intent intent = new Intent(activity, ToWithdrawApplyDoneActivity.class);
        Bundle bundle = new Bundle();
        // Stored under the key that onCreate reads back.
        bundle.putParcelable("extra_wd_apply_result", applyResult);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    public final void scheduleNextPoll() {
        // Polling happens only for a successful apply and only up to the maximum. The first query
        // runs 1 s after scheduling, and each later one 3 s after a non-success reply. With
        // maxPollCount 3, at most three queries are made.
        if (applyResult == null || !applyResult.isSuccess() || pollCount >= applyResult.getMaxPollCount()) {
            return;
        }

        pollCount++;
        long delayMs;
        if (pollCount == 1) {
            delayMs = 1000L;
        } else {
            delayMs = 3000L;
        }
        // The view posts run() to the UI thread after the delay.
        progressLayout.postDelayed(this, delayMs);
    }

    public final void showDoneAnimation() {
        wxSuccessStatusIcon.clearAnimation();
        wxSuccessStatusIcon.setImageResource(R$drawable.to_ic_wd_step_3_done);
        wxSuccessStatusText.setTextColor(0xff333333);
        wxSuccessTimeText.setTextColor(0xff333333);

        // After a 500 ms start delay, the progress block fades out over 250 ms, and only then does
        // the done panel fade in over 450 ms. The panel is fully shown about 1.2 s after the
        // animation starts.
        ObjectAnimator progressHide = ObjectAnimator.ofFloat(progressLayout, View.ALPHA, 1f, 0f).setDuration(250);
        ObjectAnimator doneDisplay = ObjectAnimator.ofFloat(doneLayout, View.ALPHA, 0f, 1f).setDuration(450);
        AnimatorSet as = new AnimatorSet();
        as.playSequentially(progressHide, doneDisplay);
        as.setStartDelay(500);
        as.start();
    }
}
