package sdk.withdraw.common.network;

import com.common.lib.utils.JsonUtils;
import com.to.base.network2.WithdrawConfigBean;

import java.util.List;

/**
 * 某一类提现档位的列表（ApiClient.requestWithdrawConfigs）
 */
public class WithdrawConfigResponse {

    public List<WithdrawConfigBean> configList;

    /** 空或不是JSON时为null */
    public static WithdrawConfigResponse parse(String json) {
        return JsonUtils.fromJson(json, WithdrawConfigResponse.class);
    }
}
