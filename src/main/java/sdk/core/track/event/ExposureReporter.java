package sdk.core.track.event;

import sdk.core.base.net.ApiClient;
import sdk.core.base.net.RequestParams;

/**
 * Reports that the app statement was shown to the app's event API.
 */
public class ExposureReporter {

    public static void report() {
        RequestParams.RequestParamsBuilder builder = new RequestParams.RequestParamsBuilder();
        builder.setEventName("app_statement_exposure");
        ApiClient.send("", builder.build(), null);
    }
}
