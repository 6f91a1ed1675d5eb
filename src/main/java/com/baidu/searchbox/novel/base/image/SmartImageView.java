/*
 * Image view that loads bitmaps off the main thread through a shared pool, keeping at most one
 * tracked task per view. loadImage flags and cancels the previous task before starting a new one,
 * and detaching from the window does the same for the pending task. setImageUrl goes through a
 * separate loader and does not use this task tracking.
 */
package com.baidu.searchbox.novel.base.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import novel.sdk.core.base.image.loader.ImageLoadTask;
import novel.sdk.core.base.image.loader.LocalImage;
import novel.sdk.core.base.image.loader.SmartImage;

import uc6e8.ub23c.ubb6c_2;
import uc6e8.ub23c.ubdb8_2;

public class SmartImageView extends ImageView {

    public SmartImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SmartImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartImageView(Context context) {
        super(context);
    }

    /**
     * Task currently loading into this view, or null when none is pending.
     */
    public ImageLoadTask loader;

    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.loader != null) {
            this.loader.cancelled = true;
            this.loader.request.cancel(true);
            this.loader = null;
        }
    }

    public void setImage(SmartImage img) {
        loadImage(img, null, null);
    }

    /**
     * Does not set or cancel loader, so a task started by loadImage can still finish after this
     * call.
     */
    public void setImageUrl(String url) {
        ubb6c_2.uada4_2 cb = new ubb6c_2.uada4_2();
        cb.웨 = true;
        ubdb8_2.눼().궤(url, this, cb.궤());
    }

    public void setImageLocalUrl(String localPath) {
        setImage(new LocalImage(localPath));
    }

    public void loadImage(final SmartImage loadImage, final Integer defaultResID, Integer defaultInCacheResID) {

        //先重置ImageView显示Bitmap, 再尝试去异步加载
        if (defaultInCacheResID != null) {
            setImageResource(defaultInCacheResID);
        }

        if (this.loader != null) {
            this.loader.cancelled = true;
            this.loader.request.cancel(true);
            this.loader = null;
        }

        this.loader = new ImageLoadTask(getContext(), loadImage);

        // A null bitmap falls back to defaultResID, and if that is also null the current image
        // stays; exceptions while setting are printed, not thrown.
        this.loader.callback = new ImageLoadTask.Callback() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap) {
                try {
                    if (bitmap != null) {
                        setImageBitmap(bitmap);
                    } else if (defaultResID != null) {
                        setImageResource(defaultResID);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        };

        executor.execute(this.loader);
    }

    /**
     * With an unbounded queue the pool never grows past its three core threads; extra tasks wait
     * in the queue.
     */
    public static ExecutorService executor = new ThreadPoolExecutor(3, 5, 2000,
            TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
}
