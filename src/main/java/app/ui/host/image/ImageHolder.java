package app.ui.host.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * An image view with its two sources: the image in the mini-app's sandbox, when enabled, and a fallback.
 */
public final class ImageHolder {

    public ImageView imageView;
    public boolean sandboxEnabled;
    public String sandboxPath;
    public Bitmap sandboxBitmap;
    public Bitmap fallbackBitmap;

    public static ImageView getImageView(ImageHolder holder) {
        return holder.imageView;
    }

    public static boolean isSandboxEnabled(ImageHolder holder) {
        return holder.sandboxEnabled;
    }

    public static String getSandboxPath(ImageHolder holder) {
        return holder.sandboxPath;
    }

    public static Bitmap getSandboxBitmap(ImageHolder holder) {
        return holder.sandboxBitmap;
    }

    public static void setSandboxBitmap(ImageHolder holder, Bitmap bitmap) {
        holder.sandboxBitmap = bitmap;
    }

    public static Bitmap getFallbackBitmap(ImageHolder holder) {
        return holder.fallbackBitmap;
    }

    public static void setFallbackBitmap(ImageHolder holder, Bitmap bitmap) {
        holder.fallbackBitmap = bitmap;
    }
}
