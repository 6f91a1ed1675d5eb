package com.to.withdraw.activity;

import static backend.Wait.soon;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.to.tosdk.R;
import com.to.withdraw.activity.login.ToWXEntryActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import backend.StubBackend;
import data.remote.api.LoginInfo;
import sdk.core.base.AppContext;
import sdk.core.base.config.AppConfig;
import sdk.core.base.net.ApiClient;
import sdk.service.withdraw.LoginListener;
import withdraw.WithdrawManager;

@RunWith(RobolectricTestRunner.class)
public class ToWithdrawLoginActivityTest {

    @Test
    public void weChatSignInBindsTheUserAndTheAvatarThenOpensTheWithdrawPage() throws Exception {
        StubBackend backend = StubBackend.start();
        Application app = RuntimeEnvironment.getApplication();
        AppContext.getInstance().setLoginInfo(null);
        ApiClient.requestLogin(null);
        assertTrue(soon(() -> AppContext.getInstance().getLoginInfo() != null));
        WithdrawManager.getInstance().init(null, -1, 10000);
        AtomicReference<LoginInfo> heard = new AtomicReference<>();
        WithdrawManager.getInstance().registerLoginListener(new LoginListener() {
            @Override
            public void onLogin(LoginInfo loginInfo) {
                heard.set(loginInfo);
            }

            @Override
            public void onLoginFailed(String message) {
            }
        });
        // MoneyFragment.gotoLogin: not signed in, the avatar opens this page
        assertFalse(AppContext.getInstance().isLogin());

        ToWithdrawLoginActivity login = Robolectric.buildActivity(ToWithdrawLoginActivity.class).setup().get();
        assertTrue(soon(() -> login.wxApi != null));
        login.findViewById(R.id.btn_wx_login).performClick();
        assertEquals(app.getString(R.string.to_wd_wx_not_install), ShadowToast.getTextOfLatestToast());

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(weChat);
        shadowOf(app).clearNextStartedActivities();
        login.findViewById(R.id.btn_wx_login).performClick();
        Intent request = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mm", request.getComponent().getPackageName());
        SendAuth.Req auth = new SendAuth.Req(request.getExtras());
        assertEquals("snsapi_userinfo", auth.scope);

        // WeChat, once the user agrees, answers with a code its server issued for the app
        SendAuth.Resp granted = new SendAuth.Resp();
        granted.code = backend.wxAuthorize(AppConfig.wxAppId);
        granted.state = auth.state;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.bundle = new Bundle();
        granted.toBundle(args.bundle);
        MMessageActV2.send(app, args);
        Intent answer = shadowOf(app).getNextStartedActivity();
        // the mark WeChat puts on what it sends
        answer.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        Robolectric.buildActivity(ToWXEntryActivity.class, answer).setup();

        assertTrue(soon(() -> AppContext.getInstance().isLogin()));
        JSONObject user = backend.users.get(AppContext.getInstance().getUserId());
        assertEquals(user.getString("openId"), AppContext.getInstance().getLoginInfo().getOpenId());
        assertTrue(soon(login::isFinishing));
        // MoneyFragment's listener hears the WeChat name; signed in, its avatar opens the withdraw page
        assertEquals(user.getString("nickname"), heard.get().getNickname());
    }
}
