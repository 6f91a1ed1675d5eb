/*
 * Reads the fallback image bytes for a key and decodes them into the holder. It then posts to the
 * UI thread to show that bitmap, unless a sandbox image applies.
 */
package app.ui.host.image;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import app.brand.file.Action;
import app.brand.file.ThreadUtil;
import app.miniapp.host.storage.FileManager;
import app.miniapp.host.util.ImageUtils;

/**
 * 兜底图片加载任务
 */
public final class ImageFallbackTask implements Action {

    public final ImageHolder holder;
    public final String key;

    public ImageFallbackTask(ImageHolder holder, String key) {
        this.holder = holder;
        this.key = key;
    }

    @Override
    public final void run() {
        // Reading and decoding happen on whichever thread runs this action; only the view update
        // is posted to the UI thread.
        final byte[] bytes = FileManager.readBytes(key);
        // Null or empty data leaves both the holder and the view untouched.
        if (bytes != null && bytes.length != 0) {
            ImageHolder.setFallbackBitmap(holder, ImageUtils.decodeBitmap(bytes));
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // 未启用沙箱图片或沙箱图片路径为空时使用兜底图
                    final boolean isLoadSandboxImageResolved = !ImageHolder.isSandboxEnabled(holder) || TextUtils.isEmpty(ImageHolder.getSandboxPath(holder));
                    // Because of this check, the image set by ImageFetchTask takes precedence
                    // whenever sandbox images are enabled with a path.
                    if (isLoadSandboxImageResolved) {
                        final ImageView imageView = ImageHolder.getImageView(holder);
                        // The holder may have no view when this runs; the bitmap then stays cached
                        // in the holder only.
                        if (imageView != null) {
                            final Bitmap bitmap = ImageHolder.getFallbackBitmap(holder); // 获取缓存的兜底图片资源
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                }
            });
        }
    }
}
