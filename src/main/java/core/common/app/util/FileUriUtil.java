package core.common.app.util;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 文件的 content:// 地址，经应用自己的 FileProvider（authority 为包名 + suffix）。
 */
public class FileUriUtil {

    public static Uri getUri(Context context, File file, String suffix) {
        return FileProvider.getUriForFile(context, context.getPackageName() + suffix, file);
    }
}
