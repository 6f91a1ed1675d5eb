package sdk.core.withdraw.ui.main.info;

import static backend.Wait.soon;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.to.tosdk.R;
import com.to.withdraw.activity.ToWithdrawApplyDoneActivity;
import com.to.withdraw.activity.ToWithdrawRecordListActivity;
import com.to.withdraw.activity.main.ToWithdrawMainActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import backend.StubBackend;
import data.remote.api.LoginInfo;
import sdk.core.base.AppContext;
import sdk.core.base.net.ApiClient;
import sdk.core.base.net.ResultCallback;
import sdk.core.withdraw.WithdrawCallback;
import withdraw.WithdrawManager;

@RunWith(RobolectricTestRunner.class)
public class WithdrawInfoFragmentTest {

    private StubBackend backend;
    private JSONObject user;
    private final List<String> coinChanges = new ArrayList<>();

    /** A user signed in with WeChat bound and 15000 coins on the page MoneyFragment's withdraw button opens. */
    @Before
    public void setUp() throws Exception {
        backend = StubBackend.start();
        AppContext.getInstance().setLoginInfo(null);
        ApiClient.requestLogin(null);
        assertTrue(soon(() -> AppContext.getInstance().getLoginInfo() != null));
        String openId = "o_" + AppContext.getInstance().getUserId();
        ApiClient.bindUser(AppContext.getInstance().getUserId(), "1", "", "微信用户", openId, "u_" + openId, 1,
                new ResultCallback<String>() {
                    @Override
                    public void onSuccess(int code, String data) {
                        AppContext.getInstance().setLoginInfo(LoginInfo.parse(data));
                    }
                });
        assertTrue(soon(() -> AppContext.getInstance().isLogin()));
        user = backend.users.get(AppContext.getInstance().getUserId());
        user.put("coins", 15000);
        WithdrawManager.getInstance().init(null, -1, 10000);
    }

    /** Opens the page, picks the option at index and applies. */
    private ToWithdrawMainActivity apply(int index) throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WithdrawManager.getInstance().openWithdrawPage(host, new WithdrawCallback() {
            @Override
            public void onClose() {
            }

            @Override
            public void onCoinsChanged(float changedCoins, int currentCoins) {
                coinChanges.add(changedCoins + " " + currentCoins);
            }
        });
        Intent intent = shadowOf(host).getNextStartedActivity();
        ToWithdrawMainActivity page = Robolectric.buildActivity(ToWithdrawMainActivity.class, intent).setup().get();
        ViewGroup options = page.findViewById(R.id.ll_options);
        assertTrue(soon(() -> options.getChildCount() == 4 && "15000".equals(coins(page))));
        options.getChildAt(index).performClick();
        page.findViewById(R.id.btn_apply).performClick();
        return page;
    }

    private static String coins(Activity page) {
        return ((TextView) page.findViewById(R.id.tv_mine_coins_count)).getText().toString();
    }

    @Test
    public void applyTakesTheOptionsCoinsAndAddsARecord() throws Exception {
        ToWithdrawMainActivity page = apply(1);

        Application app = RuntimeEnvironment.getApplication();
        assertTrue(soon(() -> shadowOf(app).peekNextStartedActivity() != null));
        Intent done = shadowOf(app).getNextStartedActivity();
        assertEquals(ToWithdrawApplyDoneActivity.class.getName(), done.getComponent().getClassName());
        assertEquals(5000, user.getInt("coins"));
        assertEquals("[-10000.0 5000]", coinChanges.toString());
        assertTrue(soon(() -> "5000".equals(coins(page))));

        ToWithdrawRecordListActivity records = Robolectric.buildActivity(ToWithdrawRecordListActivity.class).setup().get();
        assertTrue(soon(() -> records.records.size() == 1));
        assertEquals("1", records.records.get(0).getAmount());
        assertEquals(backend.withdrawals.get(AppContext.getInstance().getUserId()).get(0).getString("serialNum"),
                records.records.get(0).getSerialNum());
    }

    @Test
    public void applyOverTheBalanceIsRefusedWithTheServersMessage() throws Exception {
        apply(2);

        assertTrue(soon(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals("金币不足，继续赚金币吧", ShadowToast.getTextOfLatestToast());
        assertEquals(15000, user.getInt("coins"));
        assertNull(backend.withdrawals.get(AppContext.getInstance().getUserId()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The user leaves the page before its options come: the answer is dropped, no crash. */
    @Test
    public void optionsThatComeAfterThePageClosedAreDropped() throws Exception {
        synchronized (backend.withdrawals) { // the backend answers with the options once the page has closed
            ActivityController<ToWithdrawMainActivity> page = Robolectric.buildActivity(ToWithdrawMainActivity.class).setup();
            page.pause().stop().destroy();
        }
        ThreadPoolExecutor requests = ReflectionHelpers.getStaticField(ApiClient.class, "EXECUTOR");
        assertTrue(soon(() -> requests.getActiveCount() == 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
