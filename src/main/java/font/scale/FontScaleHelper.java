/*
 * Stores the user's font scale in its own preference file and applies it to a context's resources.
 * It also maps the stored scale to a Baidu landing-page font size.
 */
package font.scale;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.baidu.mobads.sdk.api.CpuLpFontSize;

import app.base.common.util.PreferenceCache;

public class FontScaleHelper {

    public static PreferenceCache spCache = PreferenceCache.get("sp_name_font_scale");

    public static void setFontScale(Context context, float f) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        // Updates the given context's resource configuration, then saves the value so both getters
        // below return it.
        configuration.fontScale = f;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        spCache.putFloat("sp_key_font_scale", f);
    }

    public static float getFontScale() {
        return spCache.getFloat("sp_key_font_scale", 1.1f);
    }

    public static CpuLpFontSize getFontSizeLevel() {
        float f = spCache.getFloat("sp_key_font_scale", 1.1f);
        // Only an exact stored 1.0 gives REGULAR; 1.1 (the default when nothing is stored), 1.2
        // and any other value all give LARGE.
        if (f == 1.0f) {
            return CpuLpFontSize.REGULAR;
        } else if (f == 1.1f) {
            return CpuLpFontSize.LARGE;
        } else if (f == 1.2f) {
            return CpuLpFontSize.LARGE;
        } else {
            return CpuLpFontSize.LARGE;
        }
    }
}
