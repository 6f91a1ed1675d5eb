/*
 * Stores and reads the splash source as an int Intent extra. Reading returns 0 when the extra is
 * absent.
 */
package uc250.ud6fc.uada4.interstitial.splash;

import android.content.Intent;

public class SplashExtras {

    private static final String KEY_SPLASH_FROM = "key_splash_from";

    public static void putSplashFrom(Intent it, int from) {
        it.putExtra(KEY_SPLASH_FROM, from);
    }

    public static int getSplashFrom(Intent it) {
        return it.getIntExtra(KEY_SPLASH_FROM, 0);
    }

}
