package com.pribeza.board.ui.fragment.main;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pribeza.board.model.money.MoneyTask;
import com.pribeza.board.v_b.a_b.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import backend.RemoteConfig;
import backend.StubBackend;
import backend.Wait;
import sdk.config.SdkConfig;
import sdk.core.base.AppContext;
import withdraw.WithdrawManager;

/** What the tab tests share: the home screen of a new user, its pages and the user's coins. */
final class Home {

    static StubBackend backend;

    /**
     * A new user who agreed to the statement (the Application then starts the withdraw module)
     * signs in, then the launcher opens the home screen with its five tabs.
     */
    static ActivityController<MainActivity> open() throws Exception {
        backend = StubBackend.start();
        WithdrawManager.getInstance().init(null, -1, 10000);
        assertTrue(Wait.signIn());
        RemoteConfig.serve("flowInfoSwitch", true, SdkConfig::isFlowInfoSwitchOn);
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    @SuppressWarnings("unchecked")
    static <T> T page(MainActivity home, int position) {
        return (T) home.mPagerAdapter.getItem(position);
    }

    /** The coins tab's task of the type, once the tab has its task list. */
    static MoneyTask task(MoneyFragment coins, int type) throws InterruptedException {
        assertTrue(Wait.soon(() -> coins.taskAdapter.getItemCount() > 0));
        for (MoneyTask task : coins.taskAdapter.getData()) {
            if (task.taskId == type) {
                return task;
            }
        }
        throw new AssertionError("no task " + type);
    }

    /** The signed-in user's coins on the backend. */
    static int coins() {
        return backend.users.get(AppContext.getInstance().getUserId()).optInt("coins");
    }
}
