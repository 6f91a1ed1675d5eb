package sdk.image.loader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * One image to load (Glide), built by ImageLoader.
 */
public class ImageRequest {

    private final Context context;
    private final String url;

    ImageRequest(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public void into(ImageView view) {
        Glide.with(context).load(url).into(view);
    }
}
