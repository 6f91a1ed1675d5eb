package app.common.util.helper;

import android.content.Context;

import sdk.core.base.net.ApiClient;
import sdk.core.base.net.RequestParams;

/**
 * 把一次搜索(或打开热榜)报给服务端的事件接口。
 */
public class SearchReporter {

    public static void report(Context context) {
        RequestParams.RequestParamsBuilder builder = new RequestParams.RequestParamsBuilder();
        builder.setEventName("search");
        ApiClient.reportEvent(context, builder.build(), null);
    }
}
