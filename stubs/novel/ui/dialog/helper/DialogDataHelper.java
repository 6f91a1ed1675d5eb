package novel.ui.dialog.helper;

import novel.sdk.core.stats.logger.StatisticsLogger;

/** Stand-in for the novel SDK's dialog data hook: a closed pay dialog is logged with its sale. */
public final class DialogDataHelper {
    public static void onDismiss(Object payData) {
        StatisticsLogger.onEvent("novel", "close", "tts_pay", String.valueOf(payData), "");
    }
}
