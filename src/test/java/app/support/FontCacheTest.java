package app.support;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Typeface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FontCacheTest {

    @Test
    public void loadsTheDinFontFromAssetsOnceAndReusesIt() {
        Context context = RuntimeEnvironment.getApplication();
        Typeface first = FontCache.getTypeface(context, 1);
        assertNotNull(first);
        assertSame(first, FontCache.getTypeface(context, 1));
        assertNull(FontCache.getFontPath(2));
    }
}
