package sdk.core.base.network;

import com.common.lib.utils.JsonUtils;

/**
 * 大奖的集碎片进度：已集current个，集满total个可兑换
 */
public class RewardProgress {

    public int current;
    public double total;

    /** 空或不是JSON时为null */
    public static RewardProgress parse(String json) {
        return JsonUtils.fromJson(json, RewardProgress.class);
    }

    public int getCurrent() {
        return current;
    }

    public double getTotal() {
        return total;
    }
}
