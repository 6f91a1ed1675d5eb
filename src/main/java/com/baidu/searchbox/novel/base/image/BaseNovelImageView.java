/*
 * Image view base for novel screens that adds a null-or-empty guard in front of the parent's URL
 * loading and a lazily created handler bound to the main looper.
 */
package com.baidu.searchbox.novel.base.image;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;

public class BaseNovelImageView extends SmartImageView {

    public static Handler mainHandler;

    public BaseNovelImageView(Context context) {
        super(context);
    }

    public BaseNovelImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseNovelImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Double-checked creation so concurrent first calls build one handler, shared by every
     * instance through the static field.
     */
    private Handler getMainHandler() {
        if (mainHandler == null) {
            synchronized (BaseNovelImageView.class) {
                if (mainHandler == null)
                    mainHandler = new Handler(Looper.getMainLooper());
            }
        }
        return mainHandler;
    }

    public void setImage(final String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        setImageUrl(imageUrl);
    }
}
