package core.common.app.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 系统分享
 */
public class ShareUtil {
    /** The request code the sharing page answers to (PicResultActivity shows "shared" for it). */
    public static final int REQUEST_SHARE = 100;

    /**
     * Offers the image at imagePath to the apps that take images, through the app's FileProvider.
     */
    public static void share(Activity activity, String imagePath) {
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(imagePath));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/jpeg");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(Intent.createChooser(intent, null), REQUEST_SHARE);
    }
}
