package sdk.core.withdraw;

import sdk.core.base.AppContext;
import withdraw.CoinsRewardCallback;

/**
 * 领取金币奖励（WithdrawManager.getCoinsReward）的结果：结果描述（刷新后的余额或失败信息），
 * 及领取后的金币数
 */
public interface WithdrawInfoCallback extends CoinsRewardCallback {

    void onMessage(String text);

    void onCoinsTotal(float total);

    @Override
    default void onResult(String result) {
        onMessage(result);
        onCoinsTotal(AppContext.getInstance().getCoinBalance());
    }
}
