package com.to.withdraw.external;

import static backend.Wait.soon;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.pribeza.board.v_b.a_b.SplashActivity;
import com.to.tosdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import backend.RemoteConfig;
import backend.StubBackend;
import sdk.config.SdkConfig;
import sdk.core.app.statement.AppStatementHelper;
import sdk.core.base.AppContext;
import sdk.core.base.net.ApiClient;
import sdk.core.base.util.ClickUtil;
import sdk.core.session.SdkSession;
import withdraw.WithdrawManager;

@RunWith(RobolectricTestRunner.class)
public class ToExternalPopupActivityTest {

    private static void unlock(Application app) {
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void unlockPopupLeadsThroughTheLauncherToTheRewardResult() throws Exception {
        StubBackend backend = StubBackend.start();
        Application app = RuntimeEnvironment.getApplication();
        ApiClient.requestLogin(null);
        assertTrue(soon(() -> AppContext.getInstance().getLoginInfo() != null));

        // nothing before the statement is agreed: the Application listens for unlocks from then on
        Object served = RemoteConfig.serve("externalAd", true, SdkConfig::isExternalAdConfigEnabled);
        unlock(app);
        assertNull(shadowOf(app).getNextStartedActivity());
        AppStatementHelper.recordAgreement(true, app.getSharedPreferences("sp_name_tosdk", Context.MODE_PRIVATE), null);
        assertTrue(soon(() -> !(boolean) ReflectionHelpers.getField(SdkSession.getInstance(), "fetching")));

        // nothing while the remote config has not switched the external ads on
        RemoteConfig.serve("externalAd", false, () -> !SdkConfig.isExternalAdConfigEnabled());
        unlock(app);
        assertNull(shadowOf(app).getNextStartedActivity());

        RemoteConfig.serve("externalAd", served, SdkConfig::isExternalAdConfigEnabled);
        unlock(app);
        Intent popup = shadowOf(app).getNextStartedActivity();
        assertEquals(ToExternalPopupActivity.class.getName(), popup.getComponent().getClassName());
        assertEquals(2, popup.getIntExtra("extra_trigger_scene", 0));
        int reward = popup.getIntExtra("extra_reward_value", 0);
        ToExternalPopupActivity activity = Robolectric.buildActivity(ToExternalPopupActivity.class, popup).setup().get();
        assertEquals("恭喜获得" + reward + "金币", ((TextView) activity.findViewById(R.id.content_tv)).getText().toString());
        // one popup for a while: the next unlock shows none
        unlock(app);
        assertNull(shadowOf(app).getNextStartedActivity());

        ReflectionHelpers.setStaticField(ClickUtil.class, "lastClickTime", -ClickUtil.FAST_CLICK_INTERVAL);
        activity.findViewById(R.id.root_lay).performClick();
        assertTrue(activity.isFinishing());
        Intent toLauncher = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), toLauncher.getComponent().getClassName());

        // the launcher skips its splash and opens the reward result, which credits the coins
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, toLauncher).setup().get();
        Intent result = shadowOf(splash).getNextStartedActivityForResult().intent;
        assertEquals(ToExternalRewardResultActivity.class.getName(), result.getComponent().getClassName());
        int coins = backend.users.get(AppContext.getInstance().getUserId()).optInt("coins");
        ToExternalRewardResultActivity page = Robolectric.buildActivity(ToExternalRewardResultActivity.class, result).setup().get();
        assertTrue(soon(() -> backend.users.get(AppContext.getInstance().getUserId()).optInt("coins") == coins + reward));
        assertEquals("成功领取" + reward + WithdrawManager.getCoinName(),
                ((TextView) page.findViewById(R.id.reward_tips_tv)).getText().toString());
        ReflectionHelpers.setStaticField(ClickUtil.class, "lastClickTime", -ClickUtil.FAST_CLICK_INTERVAL);
        // the session's config fetch (WithdrawManager.init) lands before the next test
        assertTrue(soon(() -> !(boolean) ReflectionHelpers.getField(SdkSession.getInstance(), "fetching")));
    }
}
