package backend;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import org.robolectric.util.ReflectionHelpers;

import data.remote.api.LoginInfo;
import sdk.core.base.AppContext;
import sdk.core.base.net.ApiClient;
import sdk.core.base.net.ResultCallback;

/**
 * Turns the main looper while the app waits for the stand-in backend, which answers on its own
 * threads.
 */
public final class Wait {

    /** Whether done holds within 20 s. */
    public static boolean soon(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return done.getAsBoolean();
    }

    /**
     * Signs a new user in and waits till the app holds this user, not one that an answer left over
     * from an earlier test signs in.
     */
    public static boolean signIn() throws InterruptedException {
        // the answers an earlier test still waits for land first
        ThreadPoolExecutor requests = ReflectionHelpers.getStaticField(ApiClient.class, "EXECUTOR");
        soon(() -> requests.getActiveCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        AppContext.getInstance().setLoginInfo(null);
        String[] user = new String[1];
        ApiClient.requestLogin(new ResultCallback<String>() {
            @Override
            public void onSuccess(int code, String data) {
                user[0] = LoginInfo.parse(data).getUserId();
            }
        });
        return soon(() -> AppContext.getInstance().getUserId().equals(user[0]));
    }
}
