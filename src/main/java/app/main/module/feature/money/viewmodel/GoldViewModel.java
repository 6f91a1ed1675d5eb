/*
 * Keeps a gold balance that grows by one every second while earning is allowed, sends the unsent
 * part to the server once a minute, and spends a gold record when asked. Factory.create hands out
 * the owner's shared instance and applies a config, which loads the newest cumulative record and
 * starts the one-minute flush. The handler's one-second tick raises goldValue and sessionGold
 * until the 500 cap or the daily rest limit is reached. Each flush through addTempGold subtracts
 * what it sent from sessionGold, replaces recordId and refreshes the config; exchangeGold then
 * spends recordId and reports through the LiveData fields.
 */
package app.main.module.feature.money.viewmodel;

import android.app.Application;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.pribeza.board.function.network.money.AppGoldBean;
import com.pribeza.board.function.network.money.AppGoldConfig;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.core.base.net.ResultCallback;
import sdk.core.base.util.Logger;
import app.gold.api.AppGoldList;
import app.gold.api.GoldApi;

public final class GoldViewModel extends AndroidViewModel {

    /**
     * Posted only after records load and after an exchange, not on each tick, so a per-second
     * value has to be read through getGoldValue2.
     */
    private final MutableLiveData<Integer> goldLiveData = new MutableLiveData<>();
    private final MutableLiveData<Integer> exchangedLiveData = new MutableLiveData<>();
    /**
     * True after a parsed exchange, false on failure; nothing is posted when the success body does
     * not parse.
     */
    private final MutableLiveData<Boolean> exchangeResultLiveData = new MutableLiveData<>();

    /**
     * Stays null until Factory.create applies one, and addTempGold, exchangeGold and
     * loadGoldRecords do nothing while it is null.
     */
    private AppGoldConfig.ConfigBean config;

    private int goldValue;
    /**
     * The record that exchangeGold spends: first taken from the newest cumulative record, then
     * replaced by the id returned from each successful add.
     */
    private int recordId;
    private int dayLimit;
    /**
     * Gold earned by ticks but not yet sent to the server.
     */
    private int sessionGold;
    /**
     * Compared against sessionGold in canEarnGold and hasGoldRemaining, and reloaded by
     * refreshConfig after each successful add.
     */
    private int restLimit; // 当日剩余金币数额度

    @Override
    protected void onCleared() {
        super.onCleared();
        // 销毁时，添加临时记录保存金币数据
        addTempGold(false);
        cancelTick();
        stopPolling();
    }

    public GoldViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * With auto set, an exchange follows the flush, and also follows when there is nothing to
     * flush.
     */
    public void addTempGold(boolean auto) {
        if (config == null) {
            return;
        }
        // Snapshot of the amount being sent, because ticks keep adding to sessionGold while the
        // request is in flight.
        int tempDayGoldValue = sessionGold;
        if (tempDayGoldValue == 0) {
            if (auto) {
                exchangeGold();
            }
            return;
        }
        GoldApi.addAppGold(tempDayGoldValue, config.getId(), 1, new ResultCallback<String>() {
            @Override
            public void onSuccess(int code, String data) {
                AppGoldBean appGoldBean = AppGoldBean.fromJson(data);
                if (appGoldBean == null) {
                    return;
                }

                // Removes only what was sent, so ticks that arrived meanwhile remain: 30 sent, 5
                // more ticks, and sessionGold becomes 35 - 30 = 5.
                sessionGold -= tempDayGoldValue;
                recordId = appGoldBean.getId();

                if (auto) {
                    exchangeGold();
                }

                // Reloads restLimit from the server now that part of the day's gold has been
                // recorded.
                refreshConfig();

                Logger.debug("test_gold", "增加临时金币记录成功", sessionGold, data);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                Logger.debug("test_gold", "增加临时金币记录失败", msg);
                // Only this error code still lets an automatic flush go on to the exchange; on any
                // other failure sessionGold is kept and goes out with the next flush.
                if (errorCode == 1004011) {
                    if (auto) {
                        exchangeGold();
                    }
                }
            }
        });
    }

    private void exchangeGold() {
        if (config == null) {
            return;
        }

        GoldApi.useGoldRecord(recordId, new ResultCallback<String>() {
            @Override
            public void onSuccess(int code, String data) {
                AppGoldBean goldBean = AppGoldBean.fromJson(data);
                if (goldBean == null) {
                    return;
                }

                // The balance drops by the exchanged amount and may fall below 500, so the tick is
                // started again.
                goldValue -= goldBean.getGoldValue();

                goldLiveData.postValue(goldValue);
                exchangedLiveData.postValue(goldBean.getGoldValue());
                scheduleTick();

                Logger.debug("test_gold", "兑换金币成功，更新记录金币值", goldValue, goldBean.getGoldValue());
                exchangeResultLiveData.postValue(true);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                Logger.debug("test_gold", "兑换金币失败", msg, recordId);
                exchangeResultLiveData.postValue(false);
            }
        });
    }

    /**
     * Unlike storeConfig, this also loads records and starts the minute flush, so it runs once for
     * each Factory.create call.
     */
    private void applyConfig(AppGoldConfig.ConfigBean configBean) {
        config = configBean;
        dayLimit = config.getGoldDayLimitValue();
        restLimit = config.getGoldDayLimitValueRest();

        loadGoldRecords();
    }

    private void storeConfig(AppGoldConfig.ConfigBean configBean) {
        config = configBean;
        dayLimit = config.getGoldDayLimitValue();
        restLimit = config.getGoldDayLimitValueRest();
    }

    /**
     * Stores the fresh config through storeConfig so that no further record load or flush timer
     * starts; if parsing fails, the previous config stays.
     */
    public void refreshConfig() {
        GoldApi.fetchAppGoldConfigDetail(config.getId(), new ResultCallback<String>() {
                    @Override
                    public void onSuccess(int cmd, String data) {
                        Logger.debug("test_gold", "更新金币配置成功", data);
                            try {
                                JSONObject json = new JSONObject(data);
                                AppGoldConfig.ConfigBean configBean = AppGoldConfig.ConfigBean.fromJson(json);
                                storeConfig(configBean);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Logger.debug("test_gold", "更新金币配置json解析失败", data);
                            }
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        Logger.debug("test_gold", "获取提现金币配置失败", msg);
                    }
                });
    }

    /**
     * Only the first entry of the returned list seeds recordId and goldValue.
     */
    private void loadGoldRecords() {
        if (config == null) {
            return;
        }
        startPolling();
        GoldApi.fetchCumulativeGoldRecord(config.getId(), new ResultCallback<String>() {
            @Override
            public void onSuccess(int code, String data) {
                Logger.debug("test_gold", "获取金币记录数据", data);

                AppGoldList appGoldList = AppGoldList.fromJsonArray(data);
                if (appGoldList != null && appGoldList.goldBeans != null && appGoldList.goldBeans.size() != 0) {
                    recordId = appGoldList.goldBeans.get(0).getId();
                    goldValue = appGoldList.goldBeans.get(0).getGoldValue();
                    goldLiveData.postValue(goldValue);

                    // At 500 or more the tick is not started, matching the cap in canEarnGold.
                    if (goldValue < 500) {
                        scheduleTick();
                    }
                } else {
                    // With no records, goldValue keeps its current value, which is 0 on a new
                    // instance, and ticking starts from there.
                    scheduleTick();
                    goldLiveData.postValue(goldValue);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                Logger.debug("test_gold", "获取金币记录数据失败", msg);
            }
        });
    }


    // 临时将金币数量保存在session中，每分钟累加到服务端一次
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Message 112 is the one-minute flush and 111 is the one-second tick.
            switch (msg.what) {
                case 112:
                    // Clearing pending copies first means that repeated calls to startPolling or
                    // scheduleTick still leave only one chain of each message.
                    removeMessages(112);
                    addTempGold(false);
                    sendEmptyMessageDelayed(112,60 * 1000);
                    break;
                case 111:
                    removeMessages(111);
                    if (canEarnGold()) {
                        goldValue++;
                        sessionGold++;
                        Logger.debug("test_gold", "增加时间金币值", goldValue, sessionGold, getRestLimit());
                        sendEmptyMessageDelayed(111, 1000);
                    } else {
                        // Once the cap or limit is reached the tick stops and what was earned is
                        // sent at once.
                        cancelTick();
                        addTempGold(false);
                    }
                    break;
            }
        }
    };

    private void startPolling() {
        handler.sendEmptyMessageDelayed(112, 60 * 1000);
    }

    private void stopPolling() {
        handler.removeMessages(112);
    }

    private void scheduleTick() {
        handler.sendEmptyMessageDelayed(111, 1000);
    }

    private void cancelTick() {
        handler.removeMessages(111);
    }

    /**
     * Both the 500 balance cap and the daily limit must allow it: with restLimit 20 and
     * sessionGold 20 it returns false.
     */
    public boolean canEarnGold() {
        int restLimit = getRestLimit();
        return goldValue < 500 && restLimit > sessionGold;
    }

    /**
     * Checks only the daily limit and ignores the 500 balance cap.
     */
    public boolean hasGoldRemaining() {
        int restLimit = getRestLimit();
        return restLimit > sessionGold;
    }

    public MutableLiveData<Integer> getGoldLiveData() {
        return goldLiveData;
    }

    public int getDayLimit() {
        return dayLimit;
    }

    /**
     * Includes ticks that have not yet been posted to goldLiveData.
     */
    public int getGoldValue2() {
        return goldValue;
    }

    public int getRestLimit() {
        return restLimit;
    }

    public MutableLiveData<Boolean> getExchangeResult() {
        return exchangeResultLiveData;
    }

    public MutableLiveData<Integer> getExchangedLive() {
        return exchangedLiveData;
    }

    public static class Factory extends ViewModelProvider {
        public Factory(@NonNull ViewModelStoreOwner owner) {
            super(owner);
        }

        @NonNull
        public GoldViewModel create(AppGoldConfig.ConfigBean config) {
            // Returns the owner's cached instance if there is one, so every create call applies
            // the config to that same instance again.
            GoldViewModel viewModel = super.get(GoldViewModel.class);
            viewModel.applyConfig(config);
            return viewModel;
        }
    }
}
