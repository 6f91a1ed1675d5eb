package app.miniapp.host.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class ImageUtils {

    public static Bitmap decodeBitmap(byte[] bytes) {
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * Closes the activity of the mini-app; closeType tells how it was closed (2: the close button).
     */
    public static void closeApp(Activity activity, int closeType) {
        activity.finish();
    }
}
