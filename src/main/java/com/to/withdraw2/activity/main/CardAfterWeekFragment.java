/*
 * Shows progress toward the 15-day sign-in goal, using the sign-in day count stored in AppContext.
 * The page contains a label with that count, a progress bar capped at full, and a button whose
 * clicks are only tracked.
 */
package com.to.withdraw2.activity.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.to.tosdk.R;
import com.to.withdraw.widget.ProgressView;

import tracker.aop.view.click.ClickTracker;
import sdk.core.base.AppContext;

public class CardAfterWeekFragment extends Fragment implements View.OnClickListener {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.to_fragment_withdraw2_content_after_week, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int signInDays = AppContext.getInstance().getSignInDays();

        TextView tvSignInDay = view.findViewById(R.id.tv_sign_in_day);
        tvSignInDay.setText(getString(R.string.to_wd2_sign_in_15_days,signInDays));

        ProgressView progressView = view.findViewById(R.id.progress_view);
        // At 15 days or more the bar is full. Below that it is a fraction, for example 6 days
        // gives 6 / 15 = 0.4.
        if (signInDays >= 15){
            progressView.setCurrentPercent(1f);
        }else {
            // The cast applies to signInDays before dividing, so the division is done in floating
            // point rather than truncated to 0.
            progressView.setCurrentPercent((float) signInDays /15);
        }



        View btnCheckIn = view.findViewById(R.id.btn_check_in);
        btnCheckIn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        ClickTracker.track(v);
    }
}
