/*
 * Shows a seven-day check-in strip for the lottery screen and lets the user claim the next
 * unclaimed day. Once its view exists, it takes the activity config from the hosting
 * ToLotteryActivity and calls refreshCheckInState. That method fetches the check-in info, stores
 * it in checkInInfo and paints each day's icon, prize label and the button. A click uses the
 * stored checkInInfo to pick the first unchecked day and requests its prize. On success it shows a
 * PrizeDialog, fetches the state again and asks the host activity to reload reward progress.
 * Clicks before the first fetch returns do nothing, because checkInInfo is still null.
 */
package com.to.withdraw.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.to.base.network2.LotteryActivityConfig;
import com.to.base.network2.LotteryPrizeConfigBean;
import com.to.tosdk.R;
import com.to.tosdk.R$drawable;

import java.util.ArrayList;
import java.util.List;

import sdk.core.base.net.ApiClient;
import sdk.lib.common.net.CheckInDay;
import sdk.lib.common.net.CheckInInfo;
import sdk.core.base.net.RequestParams;
import sdk.core.base.net.ResultCallback;
import novelkit.core.base.image.loader.ImageLoader;
import sdk.core.ui.dialog.PrizeDialog;
import tracker.aop.view.click.ClickTracker;

public class ToLotteryCheckInFragment extends Fragment implements View.OnClickListener {

    /**
     * Filled in day order by onViewCreated, so index i in dayIcons, dayTexts and checkInInfo.days
     * refers to the same day.
     */
    public List<ImageView> dayIcons = new ArrayList<>();
    public List<TextView> dayTexts = new ArrayList<>();
    public ImageView checkInButton;

    /**
     * Taken from the host activity; refreshCheckInState fetches nothing while it is null.
     */
    public LotteryActivityConfig activityConfig;
    /**
     * Last parsed result of refreshCheckInState; null until a fetch parses successfully, and set
     * back to null when parsing fails.
     */
    public CheckInInfo checkInInfo;

    @Override
    public void onClick(View v) {
        ClickTracker.track(v);
        // Without fetched info there is no day to claim, so the click is ignored, including the
        // event request at the end.
        if (checkInInfo == null || checkInInfo.days == null) {
            return;
        }
        // first day that is not checked in yet
        CheckInDay day = null;
        List<CheckInDay> days = checkInInfo.days;
        // Days are scanned in list order. With days 1 and 2 checked and day 3 not, day 3 is chosen
        // even if later days are also unchecked.
        for (CheckInDay checkInDay : days) {
            if (!checkInDay.isChecked()){
                day = checkInDay;
                break;
            }
        }
        // If every day is checked, no claim request is sent, but the event request below still
        // runs.
        if (day != null) {
            // Captured before the request so the dialog shows the prize of the claimed day, even
            // after the refresh replaces checkInInfo.
            final LotteryPrizeConfigBean prizeBean = day.getPrize();
            ApiClient.request(activityConfig.getActivityId(), day.getPrizeId(), new ResultCallback() {
                @Override
                public void onSuccess(int code, Object result) {
                    onCheckInResult(code, (String) result);
                }

                public void onCheckInResult(int code, String result) {
                    PrizeDialog.show(getFragmentManager(), prizeBean);
                    // Fetching again turns the claimed day to the done icon and updates the button
                    // state.
                    refreshCheckInState();
                    if (getContext() instanceof ToLotteryActivity) {
                        ((ToLotteryActivity)getContext()).loadRewardProgress();
                    }
                }

                // A failed claim leaves the display and checkInInfo unchanged.
                @Override
                public void onFailure(int code, String message) {
                }
            });
        }
            // Sent on every click that gets past the null check, whether or not a day was claimed.
            RequestParams.Builder params = new RequestParams.Builder();
            params.setCode("9000000069");
            ApiClient.request("", params.build(), null);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.to_layout_lottery_check_in, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A view made again for the same fragment replaces the old one's views.
        dayIcons.clear();
        dayTexts.clear();
        dayIcons.add((ImageView) view.findViewById(R.id.iv_day_1));
        dayIcons.add((ImageView) view.findViewById(R.id.iv_day_2));
        dayIcons.add((ImageView) view.findViewById(R.id.iv_day_3));
        dayIcons.add((ImageView) view.findViewById(R.id.iv_day_4));
        dayIcons.add((ImageView) view.findViewById(R.id.iv_day_5));
        dayIcons.add((ImageView) view.findViewById(R.id.iv_day_6));
        dayIcons.add((ImageView) view.findViewById(R.id.iv_day_7));
        dayTexts.add((TextView) view.findViewById(R.id.tv_day_1));
        dayTexts.add((TextView) view.findViewById(R.id.tv_day_2));
        dayTexts.add((TextView) view.findViewById(R.id.tv_day_3));
        dayTexts.add((TextView) view.findViewById(R.id.tv_day_4));
        dayTexts.add((TextView) view.findViewById(R.id.tv_day_5));
        dayTexts.add((TextView) view.findViewById(R.id.tv_day_6));
        dayTexts.add((TextView) view.findViewById(R.id.tv_day_7));
        checkInButton = view.findViewById(R.id.btn_check_in);
        // The fragment handles the button's clicks itself, so onClick is where the claim starts.
        checkInButton.setOnClickListener(this);

        // Only a ToLotteryActivity host supplies the config; otherwise activityConfig is not set
        // here and the refresh below may fetch nothing.
        if (getContext() instanceof ToLotteryActivity) {
            activityConfig = ((ToLotteryActivity)getContext()).getConfig();
        }
        refreshCheckInState();
    }

    /**
     * Fetches check-in info for the configured activity and repaints the strip; it also runs after
     * each successful claim.
     */
    public final void refreshCheckInState() {
        if (activityConfig == null) {
            return;
        }
        ApiClient.fetch(activityConfig.getActivityId(), new ResultCallback() {
            @Override
            public void onSuccess(int code, Object result) {
                onCheckInInfo(code, (String) result);
            }

            public void onCheckInInfo(int code, String result) {
                // Replaces checkInInfo before drawing, so a later click picks its day from the
                // fresh list.
                checkInInfo = CheckInInfo.parse(result);
                if(checkInInfo == null){
                    return;
                }
                // Stays true only if all seven days are checked; any unchecked day clears it.
                boolean isAllSigned = true;
                // The loop runs over the seven icons and reads days by the same index, so days is
                // expected to hold at least seven entries.
                for (int i = 0; i < dayIcons.size(); i++) {
                    ImageView dayIcon = dayIcons.get(i);
                    TextView dayText = dayTexts.get(i);
                    CheckInDay day = checkInInfo.days.get(i);
                    boolean isChecked = day.isChecked(); //当前天数是否签到？
                    LotteryPrizeConfigBean prize = day.getPrize();
                    if (isChecked) {
                        dayIcon.setImageResource(R$drawable.to_lt_img_checkin_done);
                    } else {
                        // An unchecked day shows its prize image when one is given; otherwise it
                        // shows a placeholder icon.
                        if (prize != null && !TextUtils.isEmpty(prize.getImageUrl())) {
                            ImageLoader imageLoader = new ImageLoader();
                            imageLoader.load(dayIcon, prize.getImageUrl());
                        } else {
                            dayIcon.setImageResource(R$drawable.to_lt_img_checkin_none);
                        }
                        isAllSigned = false;
                    }
                    // Without a prize, the label keeps whatever text it had.
                    if (prize != null) {
                        dayText.setText("碎片*" + prize.getCount());
                    }
                }
                // With all days checked, the button is disabled for good. Otherwise it is enabled
                // only when today is not yet checked, and shows the come-back-tomorrow image when
                // it is.
                if(isAllSigned){
                    checkInButton.setImageResource(R$drawable.to_lt_btn_cheatin_all);
                    checkInButton.setEnabled(false);
                }else{
                    checkInButton.setImageResource(checkInInfo.checkedToday ? R$drawable.to_lt_btn_check_in_tomorrow : R$drawable.to_lt_btn_cheatin);
                    checkInButton.setEnabled(!checkInInfo.checkedToday);
                }
            }

            // A failed fetch keeps the old checkInInfo and display.
            @Override
            public void onFailure(int code, String message) {
            }
        });
    }
}
