package novelkit.core.base.image.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.LruCache;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.Target;

import core.base.common.util.DensityUtil;

/**
 * 图片加载（Glide）。Bitmaps shown through load(ImageView, url) are kept, as copies, in a small
 * memory cache that getCachedBitmap reads.
 */
public class ImageLoader {

    private static final ImageLoader INSTANCE = new ImageLoader();
    private static final LruCache<String, Bitmap> CACHE =
            new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 32)) {
                @Override
                protected int sizeOf(String key, Bitmap value) {
                    return value.getByteCount();
                }
            };

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public static Bitmap getCachedBitmap(String url) {
        return url == null ? null : CACHE.get(url);
    }

    public static void load(ImageView view, String url) {
        load(view, url, false);
    }

    /**
     * @param rounded crops to the view and rounds the corners by 6dp
     */
    public static void load(ImageView view, final String url, boolean rounded) {
        RequestBuilder<Bitmap> request = Glide.with(view).asBitmap().load(url);
        if (rounded) {
            request = request.transform(new CenterCrop(), new RoundedCorners(DensityUtil.dp2px(6f)));
        }
        request.into(new BitmapImageViewTarget(view) {
            @Override
            protected void setResource(Bitmap resource) {
                super.setResource(resource);
                // Glide reuses its own bitmaps once they leave its caches, so the cache keeps a copy.
                if (resource != null && url != null) {
                    CACHE.put(url, resource.copy(Bitmap.Config.ARGB_8888, false));
                }
            }
        });
    }

    public void load(Context context, String url, RequestOptions options, Target<Bitmap> target) {
        RequestBuilder<Bitmap> request = Glide.with(context).asBitmap().load(url);
        if (options != null) {
            request = request.apply(options);
        }
        request.into(target);
    }

    public void loadBitmap(Context context, String url, RequestOptions options, Target<Bitmap> target) {
        load(context, url, options, target);
    }

    public void load(Context context, String url, RequestOptions options, ImageView view) {
        if (options != null) {
            Glide.with(context).load(url).apply(options).into(view);
        } else {
            Glide.with(context).load(url).into(view);
        }
    }

    public static Bitmap roundBitmap(Bitmap bitmap, int radius) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(output).drawRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), radius, radius, paint);
        return output;
    }
}
