package sdk.core.stat;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Umeng analytics helper (the Umeng SDK and its service can't be had here): the
 * test event object goes to the Android log with the page it was sent from.
 */
public class UmengHelper {

    public static void testOnEventObject(Context context) {
        Log.i("UmengHelper", "onEventObject test_event_object from " + context.getClass().getSimpleName());
    }
}
