package novel.sdk.core.base.image.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/**
 * Stand-in for the novel SDK's image load: reads the image on the thread that runs it and hands the
 * bitmap (null when it could not be read) to the callback on the main thread, unless cancelled.
 */
public class ImageLoadTask implements Runnable {
    public interface Callback {
        void onBitmapLoaded(Bitmap bitmap);
    }

    public final FutureTask<Bitmap> request;
    public volatile boolean cancelled;
    public Callback callback;

    public ImageLoadTask(final Context context, final SmartImage image) {
        request = new FutureTask<>(new Callable<Bitmap>() {
            @Override
            public Bitmap call() {
                return image.getBitmap(context);
            }
        });
    }

    @Override
    public void run() {
        request.run();
        Bitmap bitmap = null;
        try {
            bitmap = request.isCancelled() ? null : request.get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        final Bitmap result = bitmap;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!cancelled && callback != null) {
                    callback.onBitmapLoaded(result);
                }
            }
        });
    }
}
