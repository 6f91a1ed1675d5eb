// Stand-in for the OAID (device advertising id) SDK wrapper: no OAID service exists on this host,
// so it answers as on a device without one, with a null id.
package sdk.core.app;

import android.app.Application;

public class OaidHelper {

    public interface OaidCallback {
        void onOaid(String oaid);
    }

    public static void getOaid(Application application, OaidCallback callback) {
        callback.onOaid(null);
    }
}
