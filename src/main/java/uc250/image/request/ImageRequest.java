/*
 * Offers a chainable image request whose configuration methods all return the same instance. Of
 * the settings, only error() and into() keep a value, in placeholderRes and target; the
 * constructors and the other methods store nothing.
 */
package uc250.image.request;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import androidx.annotation.DrawableRes;

import java.io.File;

/**
 * 图片加载封装
 */
public class ImageRequest {
    /**
     * None of the three constructors keeps its source argument; each only creates a local RGB_565
     * config.
     */
    public ImageRequest(Uri uri) {
        Bitmap.Config config = Bitmap.Config.RGB_565;
    }

    public ImageRequest(File file) {
        Bitmap.Config config = Bitmap.Config.RGB_565;
    }

    public ImageRequest(String source) {
        Bitmap.Config config = Bitmap.Config.RGB_565;
    }

    public ImageRequest self() {
        return this;
    }

    /**
     * 缩略图
     */
    public ImageRequest thumbnail(float sizeMultiplier) {
        return this;
    }

    public ImageRequest placeholder(@DrawableRes int resourceId) {
        return this;
    }

    public ImageRequest override(int width, int height) {
        return this;
    }

    /**
     * 配置占位图
     */
    public ImageRequest placeholderDrawable(Drawable placeholderDrawable) {
        return this;
    }

    /**
     * Filled by error(), not by placeholder() or placeholderDrawable().
     */
    public int placeholderRes;

    /**
     * 配置错误图资源
     */
    public ImageRequest error(@DrawableRes int errorRes) {
        this.placeholderRes = errorRes;
        return this;
    }


    /**
     * 设置imageView
     */
    public ImageRequest into(View imageView) {
        this.target = imageView;
        return this;
    }

    /**
     * Typed as View rather than ImageView; into() stores whatever view it is given.
     */
    public View target;


    /**
     * 配置监听回调
     */
    public ImageRequest listener(AdCallback adCallback) {
        return this;
    }

    public ImageRequest load() {
        return this;
    }
}
