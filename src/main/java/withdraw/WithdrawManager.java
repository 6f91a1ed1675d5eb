/*
 * Entry point for the withdraw feature. init stores the coin name, icon and rate in static fields,
 * starts the session and stats, and then sets initSuccess. Each page-opening, request and login
 * method checks that flag first and returns silently while it is false. These methods either start
 * the withdraw activity after storing its callback and scene in statics, or send requests through
 * ApiClient and write the parsed results into AppContext. All coin conversions use coinRate
 * against a base of 10000, and the widget is refreshed after init and after each coin reward
 * response.
 */
package withdraw;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.to.tosdk.R;
import com.to.tosdk.R$drawable;
import com.to.withdraw.activity.main.ToWithdrawMainActivity;

import java.math.BigDecimal;

import sdk.core.base.AppContext;
import sdk.core.base.net.ApiClient;
import data.remote.api.LoginInfo;
import sdk.core.base.net.RequestCallback;
import app.base.novel.reward.model.result.RewardResult;
import sdk.core.base.stats.StatsManager;
import sdk.core.base.util.ClickUtil;
import sdk.core.base.util.Logger;
import sdk.core.base.util.ToastUtil;
import sdk.core.session.SdkSession;
import sdk.core.withdraw.WithdrawCallback;
import withdraw.support.WidgetManager;
import app.service.withdraw.CoinCallback;
import sdk.service.withdraw.LoginListener;

public class WithdrawManager {

    //标识初始化是否成功
    public static boolean initSuccess = false;

    public static ErrorListener cosHelper;

    //设置提现金额时，仅在用户需要自定义描述时设置
    public static String coinName;
    //设置提现金额时，仅在用户需要自定义图标时设置
    @DrawableRes
    public static int coinIconRes;
    //设置提现金额时，设置金币比例
    public static float coinRate = 10000;

    // 界面来源
    public static int withdrawScene = -1;
    // 从钱包入口（现金余额弹窗）打开
    public static final int WALLET_PAGE = 1;

    //新人红包弹窗的结果回调
    public static RewardListener rewardListener;

    //提现的回调结果
    public static WithdrawCallback withdrawCallback;

    /**
     * Holds the single pending login receiver. registerLoginListener replaces it, and the receiver
     * clears it after the first broadcast, so the field is null whenever no listener is waiting.
     */
    public BroadcastReceiver loginReceiver;

    public interface RewardListener {
        void onReward(float balance, float amount);

        void onError(String message);

        void onClose();
    }

    public WithdrawManager() {

    }

    /**
     * INSTANCE is created when the holder class is first loaded, which is the first getInstance
     * call.
     */
    public static class SingletonHolder {
        public static final WithdrawManager INSTANCE = new WithdrawManager();

        public static WithdrawManager getInstance() {
            return INSTANCE;
        }
    }

    public static WithdrawManager getInstance() {
        return SingletonHolder.getInstance();
    }


    /**
     * 初始化提现
     *
     * @param coinName 金币名
     * @param coinIcon 金币icon
     * @param coinRate 金币比例
     */
    public void init(String coinName, @DrawableRes int coinIcon, float coinRate) {
        // Calling init again overwrites these statics. coinRate is later used as a divisor for
        // both the sent amount and the displayed balance.
        WithdrawManager.coinName = coinName;
        WithdrawManager.coinIconRes = coinIcon;
        WithdrawManager.coinRate = coinRate;

        SdkSession.getInstance().init();
        StatsManager.getInstance().start();
        // If SdkSession or StatsManager throws, the flag stays false and every entry point
        // keeps returning early.
        initSuccess = true;

        Logger.debug("ToSdk", "requestLocation end");

        // Runs after initSuccess is set, so a failure in the widget refresh or session start does
        // not reset the flag.
        WidgetManager.getInstance().refreshWidgetData();
        SdkSession.getInstance().start();
    }

    /**
     * 打开提现页面
     *
     * @param activity
     * @param callback
     */
    public void openWithdrawPage(Activity activity, @NonNull final WithdrawCallback callback) {
        // Before init nothing is reported to the callback; the call only logs.
        if (!initSuccess) {
            Logger.log("ToSdk", new Object[]{"ToWithdrawManager", "mInitSuccess failed"});
            return;
        }

        Logger.log("ToSdk", new Object[]{"ToWithdrawManager", "showWithdrawPage"});

        // The appId check needs a non-null callback, so with a null callback an empty appId does
        // not stop the page from opening.
        if (TextUtils.isEmpty(AppContext.getInstance().getAppId()) && callback != null) {
            callback.onFailure("appId为空, 未初始化");
            return;
        }

        WithdrawManager.withdrawCallback = callback;
        // Resetting the scene to -1 keeps a scene from an earlier scene-aware call from carrying
        // over to this page.
        WithdrawManager.withdrawScene = -1;
        ToWithdrawMainActivity.start(activity, 0);
    }

    public void openWithdrawPage(Activity activity, int scene, final WithdrawCallback callback) {
        if (!initSuccess) {
            Logger.log("ToSdk", new Object[]{"ToWithdrawManager", "mInitSuccess failed"});
            return;
        }

        Logger.log("ToSdk", new Object[]{"ToWithdrawManager", "showWithdrawPage"});

        if (TextUtils.isEmpty(AppContext.getInstance().getAppId()) && callback != null) {
            callback.onFailure("appId为空, 未初始化");
            return;
        }

        WithdrawManager.withdrawCallback = callback;
        // scene is stored as given, for example WALLET_PAGE (1) when opening from the wallet
        // entry.
        WithdrawManager.withdrawScene = scene;
        ToWithdrawMainActivity.start(activity, 0);
    }


    /**
     * 刷新设置积分个数
     *
     * @param coins    金币数量，比如6
     * @param callback 回调刷新后的积分描述，比如车费：2.00元
     */
    public void getCoinsReward(float coins, @NonNull final CoinsRewardCallback callback) {
        if (!initSuccess) {
            Logger.log("ToSdk", new Object[]{"ToWithdrawManager", "mInitSuccess failed"});
            return;
        }

        Logger.log("ToSdk", new Object[]{"ToWithdrawManager", "getCoinsReward"});

        // An empty appId is reported only as a toast, and the callback is never called.
        if (TextUtils.isEmpty(AppContext.getInstance().getAppId())) {
            ToastUtil.show("appId为空, 未初始化");
            return;
        }

        // Errors and successes share onResult, so a caller receives either a message such as this
        // one or a formatted balance through the same method.
        if (coins <= 0) {
            if (callback != null) {
                callback.onResult("领取金币必须大于0");
            }
            return;
        }

        // Without login info the request is still sent, with an empty openId.
        String openId = "";
        if (AppContext.getInstance().getLoginInfo() != null) {
            openId = AppContext.getInstance().getLoginInfo().getOpenId();
        }

        // Converts coins to the 10000 base and truncates. With coinRate 1000 the factor is 10, so
        // 6.5 coins sends "65". With coinRate 10000, 0.05 coins truncates to 0 and is still sent,
        // because the earlier check sees a positive value.
        final int amount = (int) (coins * (10000F / coinRate));
        final String finalOpenId = openId;
        ApiClient.requestCoinsReward(AppContext.getInstance().getAppId(), finalOpenId, String.valueOf(amount), new RequestCallback() {
            @Override
            public void onSuccess(int errorCode, Object msg) {
                // A non-String msg would fail this cast with ClassCastException.
                handleResult(errorCode, (String) msg);
            }

            private void handleResult(int errorCode, String msg) {
                // If parsing fails, the earlier reward result stays in AppContext, and the balance
                // reported below is the cached one.
                RewardResult rewardResult = RewardResult.parse(msg);
                if (rewardResult != null) {
                    AppContext.getInstance().setRewardResult(rewardResult);
                }

                if (callback != null) {
                    float money = AppContext.getInstance().getCoinBalance();

                    // With coinRate 10000 the balance is a whole number, for example 12345 becomes
                    // "12345". With coinRate 100, a balance of 12350 is divided by 100 and shown
                    // as "123.50". Digits past two decimals are dropped, not rounded.
                    String format = (10000 - coinRate == 0) ? "%.0f" : "%.2f";
                    String moneyStr = String.format(format, BigDecimal.valueOf(money / (10000 / coinRate)).setScale(2, BigDecimal.ROUND_DOWN).floatValue());
                    callback.onResult(ClickUtil.formatBalance(moneyStr));
                }

                // Runs after every successful response, even when it could not be parsed.
                WidgetManager.getInstance().refreshWidgetData();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                if (callback != null) {
                    callback.onResult(msg);
                }
            }
        });
    }

    /**
     * Refreshes login info, then reports the coin balance; on failure the server's message.
     */
    public void fetchWithdrawInfo(final CoinCallback callback) {
        if (!initSuccess) {
            Logger.log("ToSdk", new Object[]{"ToWithdrawManager", "mInitSuccess failed"});
            return;
        }

        ApiClient.fetchUserInfo(new RequestCallback() {
            @Override
            public void onSuccess(int errorCode, Object msg) {
                handleResult(errorCode, (String) msg);
            }

            private void handleResult(int errorCode, String msg) {
                // The balance comes from AppContext after this update, so an unparsable response
                // reports the previously cached balance. The errorCode passed to onSuccess is not
                // checked.
                LoginInfo mLoginInfo = LoginInfo.parse(msg);
                if (mLoginInfo != null) {
                    AppContext.getInstance().setLoginInfo(mLoginInfo);
                }

                if (callback != null) {
                    callback.onSuccess(AppContext.getInstance().getCoinBalance());
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                if (callback != null) {
                    callback.onFailure(msg);
                }
            }
        });
    }


    /**
     * 获取提现信息
     *
     * @param callback
     */
    public void fetchWithdrawData(final WithdrawDataCallback callback) {
        if (!initSuccess) {
            Logger.log("ToSdk", new Object[]{"ToWithdrawManager", "mInitSuccess failed"});
            return;
        }

        ApiClient.fetchUserInfo(new RequestCallback() {
            @Override
            public void onSuccess(int errorCode, Object msg) {
                handleResult(errorCode, (String) msg);
            }

            private void handleResult(int errorCode, String msg) {
                LoginInfo mLoginInfo = LoginInfo.parse(msg);
                if (mLoginInfo != null) {
                    AppContext.getInstance().setLoginInfo(mLoginInfo);
                }

                if (callback != null) {
                    // The WithdrawInfo snapshot is built after the login info is stored, so it
                    // reflects this response whenever the response parses.
                    callback.onSuccess(getWithdrawInfo());
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                if (callback != null) {
                    callback.onFailure(msg);
                }
            }
        });
    }


    /**
     * 收到登录广播后回调提现用户信息
     *
     * @param callback
     */
    public void registerLoginListener(LoginListener callback) {
        if (!initSuccess) {
            Logger.log("ToSdk", new Object[]{"ToWithdrawManager", "mInitSuccess failed"});
            return;
        }

        // the listener before this one is replaced, not left to unregister this one
        LocalBroadcastManager.getInstance(AppContext.getContext()).unregisterReceiver(loginReceiver);
        // The anonymous receiver captures this call's listener, not any later one.
        final LoginListener callbackTemp = callback;
        loginReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Login info is read when the broadcast arrives and may be null.
                if (callbackTemp != null) {
                    callbackTemp.onLogin(AppContext.getInstance().getLoginInfo());
                }

                // The receiver is one-shot: after the first broadcast it removes itself, so the
                // listener is called at most once and a later login needs a new registration.
                LocalBroadcastManager.getInstance(AppContext.getContext()).unregisterReceiver(loginReceiver);
                loginReceiver = null;
            }
        };

        // Only intents sent through LocalBroadcastManager in this process with this action reach
        // the receiver.
        LocalBroadcastManager.getInstance(AppContext.getContext()).registerReceiver(loginReceiver,
                new IntentFilter("action_wx_login"));
    }

    /**
     * 当前登录信息
     */
    public void queryLoginInfo(LoginCallback callback) {
        if (!initSuccess) {
            Logger.log("ToSdk", new Object[]{"ToWithdrawManager", "mInitSuccess failed"});
            return;
        }
        // Synchronous: the callback runs on the caller's thread with the cached login info, which
        // may be null.
        callback.onResult(AppContext.getInstance().getLoginInfo());
    }



    /**
     * Login info may be absent, in which case the user counts as not logged in. The user
     * counts as logged in when the login token is non-empty.
     */
    public final WithdrawInfo getWithdrawInfo() {
        // Needs no init and makes no request; it reads only what AppContext has cached.
        LoginInfo loginInfo = AppContext.getInstance().getLoginInfo();
        boolean isLogin = loginInfo != null && !TextUtils.isEmpty(loginInfo.getLoginToken());

        return new WithdrawInfo(isLogin, loginInfo);
    }

    public static String getCoinName() {
        // A null or empty coinName falls back to the bundled default coin text.
        return TextUtils.isEmpty(coinName) ? AppContext.getContext().getString(R.string.to_wd_default_coin_text) : coinName;
    }

    public static Drawable getCoinIcon() {
        int drawableId = WithdrawManager.coinIconRes;
        // Only -1 selects the bundled coin icon; any other id is looked up as given.
        if (coinIconRes == -1) {
            drawableId = R$drawable.to_ic_wd_coin;
        }

        Drawable drawable = null;
        // A missing resource is caught, so callers receive null and must handle it.
        try {
            drawable = ContextCompat.getDrawable(AppContext.getContext(), drawableId);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        return drawable;
    }
}
