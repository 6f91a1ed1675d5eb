/*
 * Holds one process-wide SecurityReporter, built on first request from the caller's context,
 * event, type and device provider.
 */
package app.risk.sdk;

import android.content.Context;

import com.pgl.sys.ces.b_2;

public class ProbeSdk {
    /**
     * Volatile, so threads reading outside the lock see a fully built reporter.
     */
    public static volatile SecurityReporter instance;

    // Lazily creates the shared reporter with double-checked locking.
    public static SecurityReporter getInstance(Context ctx, String event, int type, DeviceInfoProvider provider) {
        if (instance == null) {
            synchronized (ProbeSdk.class) {
                // Rechecked under the lock so concurrent first calls build one reporter; later
                // calls ignore their arguments.
                if (instance == null) {
                    instance = b_2.a(ctx, event, type, provider);
                }
            }
        }
        return instance;
    }
}
