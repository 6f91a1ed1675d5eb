/*
 * Head section for the phone-credit balance. It shows the balance with a progress bar scaled to
 * 100 and fetches the withdraw config that sets the required amount. loadData stores the first
 * config in withdrawConfig, which onClick uses to compare the balance against that amount.
 * updateBalance recomputes the label and bar from UserDataManager.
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
import sdk.core.base.util.ClickUtil;
import sdk.core.base.util.ToastUtil;
import sdk.core.base.AppContext;
import sdk.withdraw.common.user.UserDataManager;
import sdk.withdraw.ui.page.main.BaseHeadFragment;

/**
 * 话费
 */
public class CardHeadFragment extends BaseHeadFragment {

    @Override
    public void onClick(View v) {

        // Clicks before the config has loaded, or after an empty config response, do nothing.
        if (withdrawConfig == null) return;

        double currentBalance = UserDataManager.getInstance().getCardBalance();// 当前金额
        double needAmount = ClickUtil.parseAmount(withdrawConfig.getIncome());// 所需金额
        // Only a shortfall gets feedback here, shown as a toast; a sufficient balance falls
        // through without further action.
        if (currentBalance < needAmount) {
            ToastUtil.show("话费余额不足");
        }
    }

    @Override
    public void updateBalance() {
        double currentBalance = UserDataManager.getInstance().getCardBalance();// 当前余额
        balanceView.setText(getString(R.string.to_wd_x_rmb, String.valueOf(currentBalance)));

        // Progress is the balance out of 100. For example, 35.5 gives 0.355.
        progressView.setCurrentPercent((float) (currentBalance / 100d));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bannerView.setImageResource(R$drawable.to_img_wd2_money_banner_phonecard);
        fakeSuccessView.setText(getString(R.string.to_wd2_fake_success, 535));
        titleView.setText(R.string.to_wd2_card_title);
        typeView.setText(R.string.to_wd2_card);
        exchangeButton.setText(R.string.to_wd2_get_card);


    }

    @Override
    public void loadData() {
        String userId = AppContext.getInstance().getUid();
        ApiClient.getWithdrawConfig(AppContext.getInstance().getContext(), userId,
                5, new ResultCallback<String>() {
                    @Override
                    public void onSuccess(int httpCode, String json) {
                        // Stops if the fragment is no longer attached, since getString below needs
                        // an attached context.
                        if (getActivity() == null) return;
                        WithdrawConfigResponse wcr = WithdrawConfigResponse.parse(json);
                        // With no usable config, both labels show 100 and withdrawConfig stays as
                        // it was, so onClick keeps returning early if it was never set.
                        if (wcr == null || wcr.configList == null || wcr.configList.isEmpty()) {
                            String income = getString(R.string.to_wd_x_rmb, "100");
                            incomeView.setText(income);
                            incomeTipView.setText(income);
                            return;
                        }

                        withdrawConfig = wcr.configList.get(0);
                        String income = getString(R.string.to_wd_x_rmb, withdrawConfig.getIncome());
                        incomeView.setText(income);
                        incomeTipView.setText(income);
                    }

                    @Override
                    public void onFailure(int httpCode, String errorMsg) {
                    }
                });
    }
}
