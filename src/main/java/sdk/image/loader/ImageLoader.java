package sdk.image.loader;

import android.content.Context;

/**
 * 图片加载：ImageLoader.with(context).load(url).build() gives the request, into(view) shows it.
 */
public class ImageLoader {

    private final Context context;
    private String url;

    private ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public ImageLoader load(String url) {
        this.url = url;
        return this;
    }

    public ImageRequest build() {
        return new ImageRequest(context, url);
    }
}
