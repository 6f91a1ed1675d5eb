package com.lib.common.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 用其他应用打开文件：经本应用的 FileProvider(授权名为包名加 authoritySuffix)交出内容 Uri
 */
public class FileOpenUtils {

    public static void openFile(Activity activity, File file, String mimeType, String authoritySuffix) {
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + authoritySuffix, file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, mimeType);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
    }
}
