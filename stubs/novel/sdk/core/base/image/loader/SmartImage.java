package novel.sdk.core.base.image.loader;

import android.content.Context;
import android.graphics.Bitmap;

/** Stand-in for the novel SDK's image source of a SmartImageView. */
public interface SmartImage {
    Bitmap getBitmap(Context context);
}
