/*
 * Fills the red packet header with fixed banner and label text, then loads withdrawal configs and
 * shows the first one's income, falling back to a fixed 100 amount when none come back. The first
 * config is kept in withdrawConfig, which onClick compares against the user's red packet balance,
 * so clicks do nothing until a load succeeds. updateBalance shows that same balance and drives the
 * progress bar from it.
 */
package com.to.withdraw2.activity.main;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.to.tosdk.R;
import com.to.tosdk.R$drawable;

import sdk.core.base.net.ApiClient;
import sdk.core.base.net.ResultCallback;
import sdk.withdraw.common.network.WithdrawConfigResponse;
import sdk.withdraw.common.user.UserDataManager;
import sdk.core.base.util.ClickUtil;
import sdk.core.base.util.ToastUtil;
import sdk.withdraw.ui.page.main.BaseHeadFragment;

public class RedPacketHeadFragment extends BaseHeadFragment {
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bannerView.setImageResource(R$drawable.to_img_wd2_money_banner_hongbao);
        int sumRedPacket = 123;
        fakeSuccessView.setText(getString(R.string.to_wd2_fake_success, sumRedPacket));
        titleView.setText(R.string.to_wd2_red_packet_title);
        typeView.setText(R.string.to_wd2_red_packet);
        exchangeButton.setText(R.string.to_wd2_exchange_now);
    }

    @Override
    public void loadData() {
        String token = UserDataManager.getInstance().getToken();
        ApiClient.requestWithdrawConfigs(UserDataManager.getInstance().getUserId(), token, 6, new ResultCallback<String>() {
            @Override
            public void onFailure(final int errorCode, final String errorMessage) {

            }

            @Override
            public void onSuccess(final int total, final String content) {
                // The callback can land after the fragment is detached, when getString would
                // throw, so the result is dropped.
                if (getActivity() == null) {
                    return;
                }

                WithdrawConfigResponse response = WithdrawConfigResponse.parse(content);
                // An empty list and a missing list both take the fallback, and withdrawConfig is
                // left unset, so onClick keeps returning early.
                if (response == null || response.configList == null || response.configList.isEmpty()) {
                    //请求不到时，显示100元
                    String income = getString(R.string.to_wd_x_rmb, "100");
                    incomeView.setText(income);
                    incomeTipView.setText(income);
                } else {
                    withdrawConfig = response.configList.get(0);
                    String income = getString(R.string.to_wd_x_rmb, withdrawConfig.getIncome());
                    incomeView.setText(income);
                    incomeTipView.setText(income);
                }
            }
        });
    }

    @Override
    public void updateBalance() {
        double balance = UserDataManager.getInstance().getRedPacketBalance();
        balanceView.setText(getString(R.string.to_wd_x_rmb, String.valueOf(balance)));
        // The balance is divided by 100, so a balance of 50.0 gives 0.5.
        progressView.setCurrentPercent((float) (balance / 100));
    }

    @Override
    public void onClick(View v) {
        if (withdrawConfig == null) {
            return;
        }

        // A toast appears only when the balance is below the config's income parsed as a number;
        // otherwise nothing more happens here.
        if (UserDataManager.getInstance().getRedPacketBalance() < ClickUtil.parseNumber(withdrawConfig.getIncome())) {
            ToastUtil.show("红包余额不足");
        }
    }
}
