package sdk.module.withdraw.popup;

import android.content.Context;
import android.content.Intent;

import com.to.withdraw.external.ToExternalPopupActivity;

import java.util.Random;

import sdk.config.SdkConfig;
import sdk.core.base.AppContext;
import sdk.core.withdraw.trigger.TriggerSceneManager;
import sdk.module.common.util.LogUtil;

/**
 * 应用外的金币奖励弹窗。触发场景（如ExternalPopupScreenStateReceiver的2：解锁屏幕）到来时，
 * 外部广告开关打开、且该场景距上次弹出已过MIN_INTERVAL_MILLIS，就弹出ToExternalPopupActivity，
 * 奖励REWARD_MIN到REWARD_MAX个金币；点击后经启动页领取（ToExternalRewardResultActivity）。
 */
public class ExternalPopupManager {

    public static final long MIN_INTERVAL_MILLIS = 30 * 60 * 1000L;
    public static final int REWARD_MIN = 10;
    public static final int REWARD_MAX = 100;

    private static final ExternalPopupManager INSTANCE = new ExternalPopupManager();

    private final Random random = new Random();

    public static ExternalPopupManager getInstance() {
        return INSTANCE;
    }

    public void triggerPopup(int scene) {
        long sinceLast = System.currentTimeMillis() - TriggerSceneManager.getInstance().getLastTriggerTime(scene);
        if (!SdkConfig.isExternalAdConfigEnabled() || sinceLast < MIN_INTERVAL_MILLIS) {
            LogUtil.logValues("ExternalPopupManager", "skip scene " + scene);
            return;
        }
        Context context = AppContext.getContext();
        Intent intent = new Intent(context, ToExternalPopupActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("extra_trigger_scene", scene)
                .putExtra("extra_reward_value", REWARD_MIN + random.nextInt(REWARD_MAX - REWARD_MIN + 1));
        context.startActivity(intent);
    }
}
