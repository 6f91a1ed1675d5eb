package sdk.core.withdraw.trigger;

import android.content.Context;
import android.content.SharedPreferences;

import sdk.core.base.AppContext;

/**
 * 应用外弹窗各触发场景（如2：解锁屏幕）上次弹出的时间
 */
public class TriggerSceneManager {

    private static final TriggerSceneManager INSTANCE = new TriggerSceneManager();

    public static TriggerSceneManager getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences prefs() {
        return AppContext.getContext().getSharedPreferences("sp_name_withdraw", Context.MODE_PRIVATE);
    }

    public void recordTrigger(int scene) {
        prefs().edit().putLong("sp_key_trigger_time_" + scene, System.currentTimeMillis()).apply();
    }

    /** 该场景上次弹出的时间，从未弹出为0 */
    public long getLastTriggerTime(int scene) {
        return prefs().getLong("sp_key_trigger_time_" + scene, 0);
    }
}
