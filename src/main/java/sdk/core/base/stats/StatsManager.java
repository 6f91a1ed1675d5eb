package sdk.core.base.stats;

import sdk.core.base.AppContext;
import sdk.core.base.net.ApiClient;
import sdk.core.base.net.RequestParams;

/**
 * 提现SDK统计：初始化时上报一次SDK启动
 */
public class StatsManager {

    private static final StatsManager INSTANCE = new StatsManager();

    private boolean started;

    public static StatsManager getInstance() {
        return INSTANCE;
    }

    public synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        RequestParams.RequestParamsBuilder builder = new RequestParams.RequestParamsBuilder();
        builder.setEventName("withdraw_sdk_start");
        ApiClient.reportEvent(AppContext.getInstance().getUserId(), builder.build(), null);
    }
}
