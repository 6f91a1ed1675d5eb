package com.to.withdraw.external;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.TextView;

import com.to.tosdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import sdk.config.SdkConfig;
import sdk.core.base.util.ClickUtil;

@RunWith(RobolectricTestRunner.class)
public class ToExternalPopupActivityTest {

    /** Stands for the app's launcher (SplashActivity, not in the build yet), which takes the reward. */
    public static class Launcher extends Activity {
    }

    @Test
    public void unlockShowsThePopupWhichHandsTheRewardToTheLauncher() {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.name = Launcher.class.getName();
        launcher.activityInfo.packageName = app.getPackageName();
        launcher.activityInfo.applicationInfo = app.getApplicationInfo();
        shadowOf(app.getPackageManager()).removeResolveInfosForIntent(main, app.getPackageName());
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(main, launcher);

        // off while the remote config has not switched the external ads on
        SdkConfig.apply("{}");
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());

        SdkConfig.apply("{\"externalAd\": true}");
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        shadowOf(Looper.getMainLooper()).idle();
        Intent popup = shadowOf(app).getNextStartedActivity();
        assertEquals(ToExternalPopupActivity.class.getName(), popup.getComponent().getClassName());
        assertEquals(2, popup.getIntExtra("extra_trigger_scene", 0));
        int reward = popup.getIntExtra("extra_reward_value", 0);
        assertTrue(reward > 0);

        ToExternalPopupActivity activity = Robolectric.buildActivity(ToExternalPopupActivity.class, popup).setup().get();
        assertEquals("恭喜获得" + reward + "金币", ((TextView) activity.findViewById(R.id.content_tv)).getText().toString());
        // one popup for a while: the next unlock shows none
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());

        ReflectionHelpers.setStaticField(ClickUtil.class, "lastClickTime", -ClickUtil.FAST_CLICK_INTERVAL);
        activity.findViewById(R.id.root_lay).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Launcher.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("extra_is_from_external_reward", false));
        assertEquals(reward, next.getIntExtra("extra_reward_value", 0));
        assertTrue(activity.isFinishing());
    }
}
