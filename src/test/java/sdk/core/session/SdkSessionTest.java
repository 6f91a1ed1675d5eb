package sdk.core.session;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.StubBackend;
import sdk.config.SdkConfig;

@RunWith(RobolectricTestRunner.class)
public class SdkSessionTest {

    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) {
                fail("no config from the backend");
            }
            Thread.sleep(10);
        }
    }

    @Test
    public void fetchesTheBackendConfigOncePerSessionAndKeepsItForTheNextLaunch() throws Exception {
        StubBackend backend = StubBackend.start();
        SdkConfig.apply("{}");
        SdkSession session = SdkSession.getInstance();
        session.clear();

        session.update();
        await(SdkConfig::isFlowInfoSwitchOn);
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("sp_name_tosdk", Context.MODE_PRIVATE)
                .getString("sp_key_sdk_config", "").contains("flowInfoSwitch"));

        backend.config.put("flowInfoSwitch", false);
        try {
            session.start();
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(SdkConfig.isFlowInfoSwitchOn());

            session.onSplashCreated();
            await(() -> !SdkConfig.isFlowInfoSwitchOn());
            assertFalse(SdkConfig.isFlowInfoSwitchOn());
        } finally {
            backend.config.put("flowInfoSwitch", true);
        }
    }
}
