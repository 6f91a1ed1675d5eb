package sdk.lib.common.net;

import com.to.base.network2.LotteryPrizeConfigBean;

/**
 * 签到的一天：是否已签，奖励id与奖励
 */
public class CheckInDay {

    public boolean checked;
    public int prizeId;
    public LotteryPrizeConfigBean prize;

    public boolean isChecked() {
        return checked;
    }

    public int getPrizeId() {
        return prizeId;
    }

    public LotteryPrizeConfigBean getPrize() {
        return prize;
    }
}
