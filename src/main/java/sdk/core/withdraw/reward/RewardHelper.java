package sdk.core.withdraw.reward;

import androidx.fragment.app.FragmentManager;

import com.to.withdraw.dialog.ToAlertDialogFragment;

import sdk.core.base.AppContext;
import sdk.core.base.util.ToastUtil;
import com.to.tosdk.R;
import withdraw.CoinsRewardCallback;
import withdraw.WithdrawManager;

/**
 * 调试菜单「金币激励」：确认后按WithdrawManager.getCoinsReward领取一笔金币
 */
public class RewardHelper {

    public static final int REWARD_COINS = 100;

    public static void show(FragmentManager fragmentManager) {
        String tips = AppContext.getContext().getString(R.string.to_wd_reward_coins_tips, REWARD_COINS, WithdrawManager.getCoinName());
        new ToAlertDialogFragment.Builder()
                .setTitle(AppContext.getContext().getString(R.string.to_wd_reward_coins))
                .setTips(tips)
                .setCancelableOutside(true)
                .showThisDialog(fragmentManager, new ToAlertDialogFragment.ButtonListener() {
                    @Override
                    public void onConfirm() {
                        WithdrawManager.getInstance().getCoinsReward(REWARD_COINS, new CoinsRewardCallback() {
                            @Override
                            public void onResult(String result) {
                                ToastUtil.show(result);
                            }
                        });
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }
}
