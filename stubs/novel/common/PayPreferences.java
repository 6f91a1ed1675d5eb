package novel.common;

import android.content.Context;

import app.runtime.NovelRuntime;

/** Stand-in for the novel SDK's stored pay choices: the auto-buy switch. */
public final class PayPreferences {
    public static void setSwitch(boolean on) {
        NovelRuntime.getAppContext().getSharedPreferences("novel_pay", Context.MODE_PRIVATE)
                .edit().putBoolean("auto_buy", on).apply();
    }
}
