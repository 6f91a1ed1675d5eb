/*
 * Two-level bitmap cache keyed by a sanitized form of the image URL: a size-bounded in-memory LRU
 * and a per-URL file under a cache directory chosen at construction. loadBitmap checks memory
 * first, then decodes the matching file with downsampling and promotes the result into memory.
 * putBitmap fills only the memory level, and removeCache clears both levels for a URL.
 */
package com.baidu.searchbox.novel.base.image;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.util.LruCache;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.concurrent.Executors;

import org.json.JSONObject;

import novel.sdk.core.base.image.loader.config.ImageLoaderConfig;

public class WebImageCache {

    /**
     * Keyed by toCacheKey(url) and bounded in bytes, since sizeOf returns each bitmap's byte size.
     */
    public LruCache<String, Bitmap> memoryCache;
    public String cacheDir;
    public boolean cacheDirReady = false;

    public WebImageCache(Context mContext) {
        ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        int memoryClass = am.getMemoryClass();
        int memoryCacheSize;
        // The budget is an eighth of the memory class in MB, with the class capped at 64: a 256 MB
        // class gives 8 MB, a 48 MB class gives 6 MB.
        if (memoryClass > 64) memoryClass = 64;
        memoryCacheSize = 1024 * 1024 * memoryClass / 8;
        memoryCache = new LruCache<String, Bitmap>(memoryCacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // Byte size of the pixel data, e.g. a 1000x500 ARGB_8888 bitmap has 4000 row
                // bytes, so 2,000,000.
                return bitmap.getRowBytes() * bitmap.getHeight();
            }

            @Override
            protected void entryRemoved(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
                super.entryRemoved(evicted, key, oldValue, newValue);
                if (evicted && oldValue != null && !oldValue.isRecycled()) {
                    // evicted bitmaps are not recycled here
                }
            }
        };

        // Uses the path provider's directory when external storage is mounted and a provider is
        // configured, otherwise the app's internal cache directory.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                && ImageLoaderConfig.getInstance().pathProvider != null) {
            ImageLoaderConfig.PathProvider pathProvider = ImageLoaderConfig.getInstance().pathProvider;
            cacheDir = (pathProvider != null ? pathProvider.getDirPath("") : null) + "/webimage_cache/";
        } else {
            cacheDir = mContext.getApplicationContext().getCacheDir().getAbsolutePath() + "/webimage_cache/";
        }
        File cacheDirFile = new File(cacheDir);
        cacheDirFile.mkdirs();
        // Disk lookups are skipped for this instance when the directory could not be created.
        cacheDirReady = cacheDirFile.exists();
        Executors.newFixedThreadPool(5);
    }

    /**
     * Returns null for an empty URL, a memory miss without a readable file, or a decode failure.
     */
    public Bitmap loadBitmap(String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            return null;
        }
        String imageCacheKey = WebImageCache.toCacheKey(imageUrl);
        Bitmap bitmap = memoryCache.get(imageCacheKey);
        if (bitmap == null) {
            try {
                if (cacheDirReady) {
                    String cachePath = getCachePath(imageUrl);
                    File cacheFile = new File(cachePath);
                    if (cacheFile.exists()) {
                        BitmapFactory.Options opt = new BitmapFactory.Options();
                        opt.inJustDecodeBounds = true;

                        BitmapFactory.decodeFile(cachePath, opt);
                        // 下面设置一下采样率
                        int maxWidth = 800;
                        int maxHeight = 600;
                        int sampleSize;
                        // The factor is the larger rounded-up ratio against 800x600: a 2000x1500
                        // image gives ceil(2.5)=3 on both axes, so 3.
                        if (opt.outHeight > maxHeight || opt.outWidth > maxWidth) {
                            double heightRatio = Math.ceil(opt.outHeight / (float) maxHeight);
                            double widthRatio = Math.ceil(opt.outWidth / (float) maxWidth);
                            sampleSize = (int) Math.max(heightRatio, widthRatio);
                        } else {
                            sampleSize = 1;
                        }
                        // The first pass only read bounds; this second pass decodes pixels at the
                        // chosen sample size.
                        opt.inSampleSize = sampleSize >= 1 ? sampleSize : 1;
                        opt.inJustDecodeBounds = false;
                        bitmap = BitmapFactory.decodeFile(cachePath, opt);
                    }
                }
            } catch (Throwable e) {
                System.gc();
                final StringWriter sw = new StringWriter();
                e.printStackTrace(new PrintWriter(sw));
                final String exceptionAsString = sw.getBuffer().toString();
                Log.e("novel", exceptionAsString);
                try {
                    JSONObject params = new JSONObject();
                    params.put("errorMsg", exceptionAsString);
                    params.put("url", imageUrl);
                    ImageLoaderConfig.getInstance();
                    params.toString();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            // Only successful decodes are promoted, so a missing file is checked again on each
            // later call.
            if (bitmap != null)
                memoryCache.put(imageCacheKey, bitmap);
        }
        return bitmap;
    }

    /**
     * Memory only; nothing is written to the cache directory here.
     */
    public void putBitmap(String imageUrl, Bitmap bitmap) {
        memoryCache.put(WebImageCache.toCacheKey(imageUrl), bitmap);
    }

    /**
     * Replaces each of . : / , % ? & = with + then collapses runs, so a.b/c?d=1 becomes a+b+c+d+1;
     * strings differing only in these characters share a key. Null throws.
     */
    public static String toCacheKey(String url) {
        if (url == null)
            throw new RuntimeException("Null url passed in");
        url = url.replaceAll("[.:/,%?&=]", "+").replaceAll("[+]+", "+");
        return url;
    }

    public String getCachePath(String imageUrl) {
        return cacheDir + WebImageCache.toCacheKey(imageUrl);
    }

    /**
     * Null is ignored; otherwise the memory entry is removed and the file is deleted only if it is
     * a regular file.
     */
    public void removeCache(String imageUrl) {
        if (imageUrl == null) {
            return;
        }
        memoryCache.remove(toCacheKey(imageUrl));
        File file = new File(getCachePath(imageUrl));
        if (file.exists() && file.isFile()) {
            file.delete();
        }
    }
}
