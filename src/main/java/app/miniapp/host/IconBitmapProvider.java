/*
 * Loads an icon bitmap for a mini-app by reading and decoding the bytes named by a field of the
 * given AppInfoEntity, returning null on any failure.
 */
package app.miniapp.host;

import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.entity.AppInfoEntity;

import app.brand.file.DataLoader;
import app.miniapp.host.util.FileBytesLoader;

/**
 * 根据 AppInfoEntity 加载 Bitmap
 */
public class IconBitmapProvider implements DataLoader {
    public final AppInfoEntity appInfo;

    public IconBitmapProvider(HostActivity hostActivity, AppInfoEntity appInfoEntity) {
        appInfo = appInfoEntity;
    }

    @Override
    public Object load() {
        // An empty or null field skips loading and yields null.
        if (!TextUtils.isEmpty(appInfo.췌)) {
            try {
                byte[] iconBytes = FileBytesLoader.loadBytes(appInfo.췌);
                // Null or empty bytes also yield null, and decodeByteArray itself returns null for
                // data it cannot decode.
                if (iconBytes != null && iconBytes.length > 0) {
                    return BitmapFactory.decodeByteArray(
                        iconBytes, 0, iconBytes.length);
                }
            } catch (Exception e) {
                // Exceptions from reading or decoding are logged, not rethrown, so the caller gets
                // null.
                AppBrandLogger.stacktrace(
                    Log.ERROR, "BaseActivityProxy",
                    e.getStackTrace());
            }
        }
        return null;
    }
}
