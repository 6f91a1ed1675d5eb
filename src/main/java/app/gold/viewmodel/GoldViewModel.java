/*
 * Keeps the user's gold balance and the gold task configuration, and claims gold rewards from the
 * server. The constructor calls init, which starts two asynchronous fetches: the balance through
 * WithdrawManager and the config through GoldApi. Each result is posted to LiveData. Each claim
 * method looks up a ConfigBean in the cached goldConfig and calls GoldApi.addAppGold with that
 * bean's gold value and id. On success it refetches both config and balance so observers see the
 * new counts. Until the first config response arrives, goldConfig is null and every claim returns
 * without sending a request.
 */
package app.gold.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.pribeza.board.function.network.money.AppGoldBean;
import com.pribeza.board.function.network.money.AppGoldConfig;

import tp.ican.board.R;

import app.gold.api.GoldApi;
import sdk.core.base.util.Logger;
import sdk.core.base.net.ResultCallback;
import app.service.withdraw.CoinCallback;
import withdraw.WithdrawManager;
import app.support.ToastHelper;

public final class GoldViewModel extends AndroidViewModel {
    /**
     * Null until the first config fetch succeeds; each later successful fetch replaces it with
     * that response's parse result.
     */
    public AppGoldConfig goldConfig;                       // 应用金币配置
    /**
     * Receives the gold amount of a successful newbie claim, posted from claimNewbieGold.
     */
    public MutableLiveData<Integer> countLiveData = new MutableLiveData<>();
    /**
     * Set from the fetched balance truncated to int, and raised locally by addGold.
     */
    public int currentGold;                                // 当前金币数
    /**
     * Static, so one value is shared by every instance and outlives any single view model;
     * setSelectedType is its only writer here.
     */
    public static int selectedType;
    public MutableLiveData<AppGoldConfig> configLiveData = new MutableLiveData<>();
    /**
     * Reposted after each config fetch with whatever findConfig returns for key 3.
     */
    public MutableLiveData<AppGoldConfig.ConfigBean> taskConfigLiveData = new MutableLiveData<>();
    public MutableLiveData<Integer> goldLiveData = new MutableLiveData<>();

    public GoldViewModel(@NonNull Application application) {
        super(application);
        init();
    }

    public MutableLiveData<Integer> getGoldLiveData() {
        return goldLiveData;
    }

    /**
     * 领取新手金币
     */
    public void claimNewbieGold() {
        // A missing config or missing entry ends the claim without a request or a log line.
        AppGoldConfig.ConfigBean configBean = getConfigBean(14);
        if (configBean == null)
            return;
        // A rest count of zero or below stops the claim before anything is sent.
        if (configBean.getTimeGranularityRestCount() <= 0)
            return;
        GoldApi.addAppGold(configBean.getGoldGranularityValue(), configBean.getId(), 0, new ResultCallback<String>() {
            @Override
            public void onSuccess(int code, String result) {
                Logger.log("test_gold", "领取新手金币成功", code, result);
                // Posts the configured amount rather than a value parsed from the response, then
                // refreshes config and balance so the rest count and total update.
                countLiveData.postValue(configBean.getGoldGranularityValue());
                loadGoldConfig();
                refreshCurrentGold();
            }

            @Override
            public void onFailure(int code, String message) {
                Logger.log("test_gold", "领取新手金币失败", message);
            }
        });
    }

    public MutableLiveData<Integer> getCountLiveData() {
        return countLiveData;
    }

    public MutableLiveData<AppGoldConfig.ConfigBean> getTaskConfigLiveData() {
        return taskConfigLiveData;
    }

    /**
     * 初始化
     */
    public void init() {
        refreshCurrentGold();
        loadGoldConfig();
    }

    /**
     * 获取提现金币配置
     */
    public void loadGoldConfig() {
        GoldApi.fetchAppGoldConfig(new ResultCallback<String>() {
            @Override
            public void onSuccess(int code, String result) {
                Logger.log("test_gold", "获取金币配置成功", result);
                goldConfig = AppGoldConfig.fromJson(result);
                configLiveData.postValue(goldConfig);
                // getConfigBean reads goldConfig, which was assigned on the line above, so the
                // key-3 entry comes from the fresh data.
                taskConfigLiveData.postValue(getConfigBean(3));
            }

            @Override
            public void onFailure(int code, String message) {
                Logger.log("test_gold", "获取提现金币配置失败", message);
            }
        });
    }

    /**
     * 设置选中项类型
     */
    public static void setSelectedType(int viewId) {
        GoldViewModel.selectedType = viewId;
    }

    /**
     * 领取任务金币
     */
    public void claimTaskGold(final int taskType) {
        // Unlike claimNewbieGold, no rest-count check is made here; a null entry is the only early
        // exit.
        AppGoldConfig.ConfigBean configBean = getConfigBean(taskType);
        if (configBean == null)
            return;
        GoldApi.addAppGold(configBean.getGoldGranularityValue(), configBean.getId(), 0, new ResultCallback<String>() {
            @Override
            public void onSuccess(int code, String result) {
                Logger.log("test_gold", "领取金币成功", result);
                // The toast shows the amount from the server response; if parsing yields null, no
                // toast appears and neither config nor balance is refreshed.
                AppGoldBean appGoldBean = AppGoldBean.fromJson(result);
                if (appGoldBean == null)
                    return;
                int goldValue = appGoldBean.getGoldValue();
                String desc = getApplication().getString(R.string.money_task_get_gold_toast, goldValue);
                ToastHelper.showToast(getApplication(), desc);
                loadGoldConfig();
                refreshCurrentGold();
            }

            @Override
            public void onFailure(int code, String message) {
                Logger.log("test_gold", "领取金币失败", message);
            }
        });
    }

    /**
     * 获取当前拥有金币数
     */
    public int getCurrentGold() {
        return currentGold;
    }

    /**
     * 获取配置项
     */
    public AppGoldConfig.ConfigBean getConfigBean(int typeTaskTodayTask) {
        // Returns null while no config has been loaded, otherwise whatever findConfig gives for
        // the key.
        return goldConfig != null ? goldConfig.findConfig(typeTaskTodayTask) : null;
    }

    /**
     * 更新当前拥有金币数
     */
    public void refreshCurrentGold() {
        WithdrawManager.getInstance().fetchWithdrawInfo(new CoinCallback() {
            @Override
            public void onSuccess(float coin) {
                // The cast truncates toward zero, so 12.7 coins becomes 12, and that same value is
                // both stored and posted.
                currentGold = (int) coin;
                goldLiveData.postValue((int) coin);
                Logger.log("test_gold", "获取当前金币数", coin);
            }

            @Override
            public void onFailure(String message) {
                Logger.log("test_gold", "获取当前金币数失败");
            }
        });
    }

    /**
     * 获取金币配置LiveData
     */
    public MutableLiveData<AppGoldConfig> getConfigLiveData() {
        return configLiveData;
    }

    /**
     * 增加金币数
     */
    public void addGold(int goldValue) {
        // Only the field changes: goldLiveData is not posted, and the next refreshCurrentGold
        // overwrites the sum with the server value.
        currentGold += goldValue;
    }
}
