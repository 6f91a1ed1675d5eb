package app.brand.file;

/** Stand-in for the mini-app runtime's report of how the loading of a mini-app ended. */
public final class ExitReporter {

    public static void reportLoadResult(long loadDuration, String result, String reason, String stage,
                                        long openDuration, String launchFrom) {
        new ReportEvent("mp_load_result").put("duration", loadDuration).put("result_type", result)
                .put("error_msg", reason).put("load_state", stage).put("total_duration", openDuration)
                .put("launch_from", launchFrom).report();
    }
}
