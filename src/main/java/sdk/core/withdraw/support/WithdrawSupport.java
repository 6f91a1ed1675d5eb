package sdk.core.withdraw.support;

import android.app.Activity;
import android.util.Log;

import sdk.config.SdkConfig;
import sdk.core.base.AppContext;

/**
 * 提现SDK与宿主之间的支持：红包激励广告开关、能否提现的判断、领取红包后的回调
 */
public class WithdrawSupport {

    /**
     * 宿主设置，领取到红包时回调其奖励id
     */
    public static RewardCallback callback;

    public interface RewardCallback {
        void onResult(String rewardId);
    }

    /**
     * 后台提现配置打开激励广告时，开红包前先看激励视频
     */
    public static boolean isRewardAdEnabled() {
        SdkConfig.WithdrawConfig config = SdkConfig.getWithdrawConfig();
        return config != null && config.rewardAdEnabled;
    }

    /**
     * 已登录（绑定微信）且页面还在时才能提现
     */
    public static boolean canWithdraw(Activity activity) {
        return activity != null && !activity.isFinishing() && AppContext.getInstance().isLogin();
    }

    /**
     * 开屏后的动态壁纸结束；宿主无需等待壁纸，只记录
     */
    public static void notifyWallPaperEnd() {
        Log.i("WithdrawSupport", "wallpaper end");
    }
}
