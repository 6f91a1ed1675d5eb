package sdk.core.request;

import sdk.core.base.net.ApiClient;
import sdk.core.base.net.RequestParams;

/**
 * Reports an ad event (its id) for a request's position to the app's event API.
 */
public class AdEventReporter {

    public static void report(String eventId, AdRequest request) {
        RequestParams.RequestParamsBuilder builder = new RequestParams.RequestParamsBuilder();
        builder.setEventId(eventId).setScene(request.positionId).setMessage(request.description);
        ApiClient.send("", builder.build(), null);
    }
}
