package sdk.lib.common.net;

import com.common.lib.utils.JsonUtils;

import java.util.List;

/**
 * 抽奖活动的7天签到：每天的签到状态与奖励，今天是否已签到
 */
public class CheckInInfo {

    public List<CheckInDay> days;
    public boolean checkedToday;

    /** 空或不是JSON时为null */
    public static CheckInInfo parse(String json) {
        return JsonUtils.fromJson(json, CheckInInfo.class);
    }
}
