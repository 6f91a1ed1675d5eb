/*
 * Shows the result of a cash reward: the amount gained, the current balance, how much remains up
 * to 100, a rotating list of tips and a feed ad. showRewardResult is the entry point; it sets
 * rewardAmount and newUser before show(), because onCreate reads both when it builds the text and
 * picks event ids. The balance is read from AppContext in each place it is used, so callers store
 * it there first. The loaded ad is kept in adController so onDetachedFromWindow can destroy it
 * along with stopping the button animation. If no ad loads, the content is recentred and the same
 * ad request is preloaded.
 */
package com.to.withdraw.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.to.base.ui.BaseDialog;
import com.to.tosdk.R;
import com.to.withdraw.widget.CarouselView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import sdk.core.ad.DrawAward;
import sdk.core.ad.DrawManager;
import sdk.core.ad.DrawRequest;
import sdk.core.ad.DrawResult;
import sdk.core.ad.callback.FeedAd;
import sdk.core.ad.callback.FeedAdListener;
import sdk.core.base.AppContext;
import sdk.core.base.net.ApiClient;
import sdk.core.base.net.RequestParams;
import sdk.config.SdkConfig;
import sdk.core.base.util.AnimUtil;
import sdk.core.withdraw.adapter.CarouselAdapter;
import tracker.aop.view.click.ClickTracker;

public class ToWithdrawRewardResultDialog extends BaseDialog
        implements View.OnClickListener
{
    /**
     * Set only when an ad loads; otherwise null, which onDetachedFromWindow checks.
     */
    public FeedAd adController;
    public View earnMoreButton;
    public float rewardAmount;
    /**
     * Chooses which event id of each pair is reported on show and on earn-more clicks.
     */
    public boolean newUser;
    public ViewGroup adContainer;

    public ToWithdrawRewardResultDialog(@NonNull Context context)
    {
        super(context);
    }

    @Override
    public int getAnimStyle()
    {
        return R.style.CustomCenterDialogAnim;
    }

    @Override
    public int getDialogWidth()
    {
        // -1 is MATCH_PARENT's value, where the new-user dialog uses the screen width instead.
        return -1;
    }

    @Override
    public int getDialogHeight()
    {
        return -1;
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.to_dialog_withdraw_reward_result;
    }

    @Override
    public void onClick(View v)
    {
        ClickTracker.trackClick(v);

        int id = v.getId();

        // Earn-more reports its event before closing; the close icon only closes, and iv_bg,
        // though registered, has no branch and does nothing.
        if (id == R.id.btn_earn_more) {
            String eName = newUser ? "1000000029" : "1000000030";
            RequestParams.RequestParamsBuilder builder = new RequestParams.RequestParamsBuilder();
            builder.setEventId(eName);
            RequestParams requestParams = builder.build();
            ApiClient.reportEvent(AppContext.getInstance().getUserId(), requestParams, null);
            dismiss();
        } else if (id == R.id.close_iv) {
            dismiss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        TextView increaseCashTv = findViewById(R.id.tv_increase_cash);

        // Locale.US keeps a dot as the decimal separator; an amount of 5 shows as 5.00.
        increaseCashTv.setText(getContext().getString(R.string.to_wd_plus_x_rmb,
                                                      String.format(Locale.US, "%.2f", rewardAmount)));

        TextView balanceTv = findViewById(R.id.tv_balance);
        balanceTv.setText(getContext().getString(R.string.to_wd_balance,
                                                 String.format(Locale.US,
                                                               "%.2f",
                                                               AppContext.getInstance().getBalance())));

        TextView earnMoreAvailableTv = findViewById(R.id.tv_earn_more_available);
        float balance = AppContext.getInstance().getBalance();

        // For a balance of 37.5 the text shows 62.50 still to earn; at 100 or more it turns
        // INVISIBLE, which, unlike GONE, keeps its space in the layout.
        if (balance < 100f) {
            earnMoreAvailableTv.setText(getContext().getString(R.string.to_wd_earn_more_available,
                                                               String.format(Locale.US, "%.2f", 100f - balance)));
        } else {
            earnMoreAvailableTv.setVisibility(View.INVISIBLE);
        }

        CarouselView car = findViewById(R.id.carousel_view);

        List<String> tipsList;

        // Tips come from the server config as a "|"-separated list, with local defaults as fallback
        if (SdkConfig.getConfig() != null &&
            !TextUtils.isEmpty(SdkConfig.getConfig().tips)) {
            String tipsListStr = SdkConfig.getConfig().tips;
            // The pipe is escaped because split takes a regex: "a|b|c" gives three tips, trailing
            // empty pieces are dropped, and "a||b" keeps an empty middle tip. Arrays.asList
            // returns a fixed-size list.
            tipsList = Arrays.asList(tipsListStr.split("\\|"));
        } else {
            tipsList = new ArrayList<>();
            tipsList.add(getContext().getString(R.string.to_wd_tips_1));
            tipsList.add(getContext().getString(R.string.to_wd_tips_2));
            tipsList.add(getContext().getString(R.string.to_wd_tips_3));
        }
        car.setAdapter(new CarouselAdapter(tipsList));
        // Flipping starts only after the adapter is set.
        car.startFlipping();

        findViewById(R.id.close_iv).setOnClickListener(this);
        earnMoreButton = findViewById(R.id.btn_earn_more);
        earnMoreButton.setOnClickListener(this);
        AnimUtil.start(earnMoreButton);
        findViewById(R.id.iv_bg).setOnClickListener(this);

        adContainer = findViewById(R.id.fl_ad_container);

        // adContainer is looked up before loading because the ad callbacks add the ad view to it.
        loadAd();

        String eName = newUser ? "1000000027" : "1000000028";
        RequestParams.RequestParamsBuilder builder = new RequestParams.RequestParamsBuilder();
        builder.setEventId(eName);

        RequestParams requestParams = builder.build();
        ApiClient.reportEvent(AppContext.getInstance().getUserId(), requestParams, null);
    }

    @Override
    public void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();

        if (earnMoreButton != null) {
            earnMoreButton.clearAnimation();
        }

        // Releases the ad kept in onAdLoaded; with no ad there is nothing to release.
        if (adController != null) {
            adController.destroy();
        }
    }

    public static void showRewardResult(Activity activity, float amount, boolean newUser)
    {
        // The setters run before show() so that onCreate, which runs on the first show, sees the
        // amount and the flag.
        ToWithdrawRewardResultDialog dialog = new ToWithdrawRewardResultDialog(activity);
        dialog.setRewardAmount(amount);
        dialog.setNewUser(newUser);
        dialog.show();
    }

    public void setRewardAmount(float rewardAmount)
    {
        this.rewardAmount = rewardAmount;
    }

    public void setNewUser(boolean newUser)
    {
        this.newUser = newUser;
    }

    public final void loadAd()
    {
        DrawRequest.DrawRequestBuilder builder = new DrawRequest.DrawRequestBuilder();

        builder.setPlacementId("your_ad_placement_id");
        builder.setPlacementName("信息流-现金红包-结果");
        builder.setAdType(4);

        DrawRequest request = builder.build();
        DrawManager.getInstance().loadAd(getActivity(), request, new FeedAdListener() {

            @Override
            public void onAdLoaded(FeedAd ad, DrawResult result, boolean useCache)
            {
                // Stored so onDetachedFromWindow can destroy the ad.
                adController = ad;
                ad.show(getActivity());
            }

            @Override
            public void onAdViewCreated(View view)
            {
                // The ad view takes the container's full width and the height it needs.
                ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                                                   ViewGroup.LayoutParams.WRAP_CONTENT);
                adContainer.addView(view, layoutParams);
            }

            @Override
            public void onAdFailed()
            {
                // Without an ad the content is centered vertically
                View ll = findViewById(R.id.rl_content);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)ll.getLayoutParams();
                layoutParams.bottomMargin = 0;
                // An anchor id of 0 removes the ABOVE rule, so CENTER_VERTICAL and the zero bottom
                // margin decide the position.
                layoutParams.addRule(RelativeLayout.ABOVE, 0);
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                ll.setLayoutParams(layoutParams);

                // The request is effectively final, which lets this callback reuse it for a
                // preload after the failure.
                DrawManager.getInstance().preloadAd(getActivity(), request);
            }

            @Override
            public void onAward(DrawAward award)
            {

            }

            @Override
            public void onAdShow(View view)
            {

            }
        });
    }

}
