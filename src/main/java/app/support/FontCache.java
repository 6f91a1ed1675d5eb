package app.support;

import android.content.Context;
import android.graphics.Typeface;

import androidx.collection.SimpleArrayMap;

import java.lang.ref.WeakReference;

public class FontCache {

    /**
     * Weak references let the GC drop unused typefaces. SimpleArrayMap is not synchronized, so
     * call this from one thread.
     */
    public static final SimpleArrayMap<String, WeakReference<Typeface>> cache = new SimpleArrayMap<>();

    /**
     * Reuses a live cached Typeface and only loads from assets when the reference is gone.
     */
    public static Typeface getTypeface(Context context, int font) {
        String path = getFontPath(font);
        Typeface type = null;
        // 弱引用中获取字体
        if (cache.containsKey(path)) {
            WeakReference<Typeface> reference = cache.get(path);
            if (reference != null) {
                type = reference.get();
            }
        }
        // 创建新字体，并放入弱引用
        if (type == null) {
            type = Typeface.createFromAsset(context.getAssets(), path);
            // Replaces any cleared reference under the same path.
            cache.put(path, new WeakReference<>(type));
        }
        return type;
    }

    public static String getFontPath(int font) {
        // Only 1 maps to a font. Any other value gives a null path.
        switch (font) {
            case 1:
                return "fonts/D-DIN.ttf";
            default:
                return null;
        }
    }
}
