package app.base.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import com.lib.common.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PreferenceCacheTest {

    @Test
    public void valuesWrittenUnderOneNameAreReadBackFromThatPrefsFileOnly() {
        PreferenceCache.of("weather_cache").putString("sp_key_city_list", "[{\"name\":\"北京\"}]");
        PreferenceCache.getInstance("board_cache").putBoolean("sp_key_novel_guide", false);

        assertEquals("[{\"name\":\"北京\"}]", PreferenceCache.get("weather_cache").getString("sp_key_city_list"));
        assertFalse(PreferenceCache.getPrefs("board_cache").getBoolean("sp_key_novel_guide", true));
        assertEquals("[{\"name\":\"北京\"}]", RuntimeEnvironment.getApplication()
                .getSharedPreferences("weather_cache", Context.MODE_PRIVATE).getString("sp_key_city_list", null));
        // Unset keys give the defaults the callers rely on.
        assertEquals("", PreferenceCache.get("board_cache").getString("sp_key_city_list"));
        assertEquals(0, PreferenceCache.get("board_cache").getInt("sp_key_interstitial_ad_show_times"));
    }
}
