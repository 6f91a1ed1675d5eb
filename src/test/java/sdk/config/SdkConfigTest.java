package sdk.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SdkConfigTest {

    @Test
    public void takesTheBackendConfigAndFallsBackToDefaultsForWhatItLacks() {
        SdkConfig.apply("{\"flowInfoSwitch\":true,\"externalAd\":true,\"splashTimeout\":5000,"
                + "\"interstitial\":{\"enabled\":true,\"frequency\":3,\"intervalMinutes\":2},"
                + "\"withdraw\":{\"carouselTips\":\"a|b\",\"showEnabled\":true,\"intervalSeconds\":30},"
                + "\"tips\":\"x|y\"}");
        assertTrue(SdkConfig.isFlowInfoSwitchOn());
        assertTrue(SdkConfig.isExternalAdConfigEnabled());
        assertEquals(5000, SdkConfig.getSplashTimeoutMillis());
        assertTrue(SdkConfig.isInterstitialAdEnabled());
        assertEquals(3, SdkConfig.getInterstitialFrequency());
        assertEquals(2, SdkConfig.getInterstitialIntervalLimit());
        assertEquals("a|b", SdkConfig.getWithdrawConfig().carouselTips);
        assertEquals("", SdkConfig.getWithdrawConfig().transferTips);
        assertEquals(30, SdkConfig.getWithdrawConfig().intervalSeconds);
        assertEquals("x|y", SdkConfig.getConfig().tips);

        // not JSON: the config in force stays
        SdkConfig.apply("<html>");
        assertTrue(SdkConfig.isFlowInfoSwitchOn());

        SdkConfig.apply("{}");
        assertFalse(SdkConfig.isFlowInfoSwitchOn());
        assertFalse(SdkConfig.isInterstitialAdEnabled());
        assertEquals(0, SdkConfig.getSplashTimeoutMillis());
        assertNull(SdkConfig.getWithdrawConfig());
        assertNull(SdkConfig.getConfig());
    }
}
