package novel.sdk.core.base.image.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** Stand-in for an image read from a local file. */
public class LocalImage implements SmartImage {
    public final String path;

    public LocalImage(String path) {
        this.path = path;
    }

    @Override
    public Bitmap getBitmap(Context context) {
        return BitmapFactory.decodeFile(path);
    }
}
