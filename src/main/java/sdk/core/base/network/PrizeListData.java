package sdk.core.base.network;

import com.common.lib.utils.JsonUtils;
import com.to.base.network2.LotteryPrizeConfigBean;

import java.util.List;

/**
 * 转盘上的奖品，按格子顺序
 */
public class PrizeListData {

    public List<LotteryPrizeConfigBean> prizes;

    /** 空或不是JSON时为null */
    public static PrizeListData parse(String json) {
        return JsonUtils.fromJson(json, PrizeListData.class);
    }
}
