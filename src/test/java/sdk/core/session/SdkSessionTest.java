package sdk.core.session;

import static org.junit.Assert.assertTrue;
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

    /** Whether done holds within 10 s of main-looper turns. */
    private static boolean soon(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return done.getAsBoolean();
    }

    @Test
    public void fetchesTheBackendConfigOncePerSessionAndKeepsItForTheNextLaunch() throws Exception {
        StubBackend backend = StubBackend.start();
        SdkConfig.apply("{}");
        SdkSession session = SdkSession.getInstance();
        session.clear();

        session.update();
        assertTrue(soon(SdkConfig::isFlowInfoSwitchOn));
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("sp_name_tosdk", Context.MODE_PRIVATE)
                .getString("sp_key_sdk_config", "").contains("flowInfoSwitch"));

        backend.config.put("flowInfoSwitch", false);
        try {
            session.start();
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(SdkConfig.isFlowInfoSwitchOn());

            session.onSplashCreated();
            assertTrue(soon(() -> !SdkConfig.isFlowInfoSwitchOn()));
        } finally {
            backend.config.put("flowInfoSwitch", true);
        }
    }
}
