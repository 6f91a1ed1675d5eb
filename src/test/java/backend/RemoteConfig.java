package backend;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.json.JSONObject;

import java.util.function.BooleanSupplier;

import sdk.core.session.SdkSession;

/**
 * Serves a value of the remote config from the stand-in backend and lets the app's SdkSession
 * fetch it again, as a new session does.
 */
public final class RemoteConfig {

    /**
     * Serves value under key, waits until the app has it (applied) unless it has already, and
     * returns what was served before.
     */
    public static Object serve(String key, Object value, BooleanSupplier applied) throws Exception {
        JSONObject config = StubBackend.start().config;
        Object before = config.opt(key);
        config.put(key, value);
        if (applied.getAsBoolean()) {
            return before;
        }
        SdkSession.getInstance().clear();
        SdkSession.getInstance().update();
        long end = System.nanoTime() + 10_000_000_000L;
        while (!applied.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.nanoTime() > end) {
                fail("no config from the backend");
            }
            Thread.sleep(10);
        }
        return before;
    }
}
