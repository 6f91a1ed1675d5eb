/*
 * Reads the sandbox image bytes for a key and decodes them into the holder. Then, on the UI
 * thread, it puts that bitmap in the holder's view if sandbox images are enabled.
 */
package app.ui.host.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

import app.brand.file.Action;
import app.brand.file.ThreadUtil;
import app.miniapp.host.storage.FileManager;
import app.miniapp.host.util.ImageUtils;

/**
 * 图片加载任务
 */
public final class ImageFetchTask implements Action {

    public final ImageHolder holder;
    public final String key;

    public ImageFetchTask(ImageHolder holder, String key) {
        this.holder = holder;
        this.key = key;
    }

    @Override
    public final void run() {
        final byte[] bytes = FileManager.readBytes(key);
        if (bytes != null && bytes.length != 0) {
            // Stored in the holder before posting so the UI step reads it back; null or empty
            // bytes skip both steps.
            ImageHolder.setSandboxBitmap(holder, (ImageUtils.decodeBitmap(bytes)));
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Checked on the UI thread, so a change made after the read is still
                    // respected; the decoded bitmap stays in the holder either way.
                    if (!ImageHolder.isSandboxEnabled(holder)) {
                        return;
                    }
                    final ImageView imageView = ImageHolder.getImageView(holder); // 获取目标 ImageView
                    // The holder may have no view yet, in which case nothing is shown.
                    if (imageView != null) {
                        final Bitmap bitmap = ImageHolder.getSandboxBitmap(holder); // 获取缓存的沙箱图片Bitmap
                        imageView.setImageBitmap(bitmap);
                    }
                }
            });
        }
    }
}
