package novel.tts.stat.event;

import novel.sdk.core.stats.logger.StatisticsLogger;

/** Stand-in for the read-aloud pay statistics. */
public class StatisticsWrapper {
    private static final StatisticsWrapper INSTANCE = new StatisticsWrapper();

    public static StatisticsWrapper getInstance() {
        return INSTANCE;
    }

    public void report(String value) {
        StatisticsLogger.onEvent("novel", "click", "tts_pay", value, "");
    }

    public void reportSwitchOn() {
        report("auto_buy_on");
    }
}
