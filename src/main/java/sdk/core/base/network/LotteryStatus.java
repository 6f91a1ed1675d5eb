package sdk.core.base.network;

import com.common.lib.utils.JsonUtils;

/**
 * 抽奖次数：totalTimes今天的免费次数（今天再无可抽、也无可看视频换取的次数时为0），
 * usedTimes已用的免费次数，leftTimes手里剩下的次数（含看视频换来的额外次数）
 */
public class LotteryStatus {

    public int totalTimes;
    public int usedTimes;
    public int leftTimes;

    /** 空或不是JSON时为null */
    public static LotteryStatus parse(String json) {
        return JsonUtils.fromJson(json, LotteryStatus.class);
    }

    public int getTotalTimes() {
        return totalTimes;
    }

    public int getUsedTimes() {
        return usedTimes;
    }

    public int getLeftTimes() {
        return leftTimes;
    }
}
