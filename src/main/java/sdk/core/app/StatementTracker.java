/*
 * Forwards a statement exposure report straight to ExposureReporter.report() without arguments.
 */
package sdk.core.app;

import sdk.core.track.event.ExposureReporter;

public class StatementTracker {

    public static void reportExposure() {
        ExposureReporter.report();
    }
}
