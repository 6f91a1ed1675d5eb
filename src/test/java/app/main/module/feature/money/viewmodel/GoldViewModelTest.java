package app.main.module.feature.money.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.pribeza.board.function.network.money.AppGoldConfig;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.gold.api.GoldApi;
import backend.StubBackend;
import sdk.core.base.AppContext;
import sdk.core.base.net.ApiClient;
import sdk.core.base.net.ResultCallback;

/** The time gold of the coins tab (MoneyFragment's second gold model) against the backend's ledger. */
@RunWith(RobolectricTestRunner.class)
public class GoldViewModelTest {

    private StubBackend backend;

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (!done.getAsBoolean()) {
            fail("no answer from the backend");
        }
    }

    /** A new user signs in, as the app does on its first start. */
    @Before
    public void signIn() throws Exception {
        backend = StubBackend.start();
        AppContext.getInstance().setLoginInfo(null);
        ApiClient.requestLogin(null);
        await(() -> !AppContext.getInstance().getUserId().isEmpty());
    }

    /** The time gold config as the tab gets it, then the model the tab builds from it. */
    private static GoldViewModel open() throws Exception {
        AtomicReference<String> answer = new AtomicReference<>();
        GoldApi.fetchAppGoldConfig(answered(answer));
        await(() -> answer.get() != null);
        AppGoldConfig.ConfigBean config = AppGoldConfig.fromJson(answer.get()).findConfig(3);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GoldViewModel model = new GoldViewModel.Factory(activity).create(config);
        await(() -> model.getGoldLiveData().getValue() != null);
        return model;
    }

    private static ResultCallback<String> answered(AtomicReference<String> answer) {
        return new ResultCallback<String>() {
            @Override
            public void onSuccess(int code, String data) {
                answer.set(data);
            }

            @Override
            public void onFailure(int code, String message) {
                answer.set("fail " + code);
            }
        };
    }

    /** The gold of the user's unexchanged record on the backend. */
    private static int recordGold() throws Exception {
        AtomicReference<String> answer = new AtomicReference<>();
        GoldApi.fetchCumulativeGoldRecord(1, answered(answer));
        await(() -> answer.get() != null);
        JSONArray records = new JSONArray(answer.get());
        return records.length() == 0 ? 0 : records.getJSONObject(0).getInt("goldValue");
    }

    private int balance() {
        return backend.users.get(AppContext.getInstance().getUserId()).optInt("coins");
    }

    private static void seconds(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void collectingTheTimeGoldMovesItToTheBalance() throws Exception {
        GoldViewModel model = open();
        seconds(30);
        assertEquals(30, model.getGoldValue2());
        assertEquals(0, balance());

        model.addTempGold(true);
        await(() -> model.getExchangedLive().getValue() != null);
        assertEquals(30, (int) model.getExchangedLive().getValue());
        assertTrue(model.getExchangeResult().getValue());
        assertEquals(0, model.getGoldValue2());
        assertEquals(30, balance());
        assertEquals(0, recordGold());
    }

    @Test
    public void theTimeGoldStopsAtTheDayLimitAndAtTheRecordCap() throws Exception {
        backend.goldConfigs[0][4] = 40;
        GoldViewModel limited;
        try {
            limited = open();
        } finally {
            backend.goldConfigs[0][4] = 3000;
        }
        seconds(45);
        assertEquals(40, limited.getGoldValue2());
        assertFalse(limited.hasGoldRemaining());
        assertFalse(limited.canEarnGold());

        signIn();
        GoldViewModel capped = open();
        seconds(550);
        assertEquals(StubBackend.GOLD_RECORD_CAP, capped.getGoldValue2());
        assertFalse(capped.canEarnGold());
        assertTrue(capped.hasGoldRemaining());
        await(() -> {
            try {
                return recordGold() == StubBackend.GOLD_RECORD_CAP;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }
}
