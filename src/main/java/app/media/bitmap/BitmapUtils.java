package app.media.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.view.View;

import java.io.File;

import common.util.tools.helper.FileUtil;

/**
 * 图片工具：按尺寸采样解码、保存为 JPEG、把 View 画成图片。
 */
public class BitmapUtils {

    /**
     * Decodes file at the largest power-of-two sample size that keeps it at least reqWidth x
     * reqHeight; null when it is no image.
     */
    public static Bitmap decodeSampledBitmap(File file, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        options.inSampleSize = 1;
        while (options.outWidth / (options.inSampleSize * 2) >= reqWidth
                && options.outHeight / (options.inSampleSize * 2) >= reqHeight) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(file.getPath(), options);
    }

    public static void saveBitmap(String path, Bitmap bitmap) {
        FileUtil.saveBitmap(bitmap, path, 90, Bitmap.CompressFormat.JPEG);
    }

    /**
     * The view as it is drawn now, at its size; null before it has been laid out.
     */
    public static Bitmap fromView(View view) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Saves bitmap as a JPEG named name in the phone's camera album (DCIM), has the media store
     * scan it so that the gallery shows it, and returns its path.
     */
    public static String save(Context context, Bitmap bitmap, String name) {
        File album = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM);
        String path = new File(album, name).getPath();
        saveBitmap(path, bitmap);
        MediaScannerConnection.scanFile(context, new String[]{path}, new String[]{"image/jpeg"}, null);
        return path;
    }
}
