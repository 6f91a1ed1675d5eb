package uc6e8.ub23c;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Stand-in for the image loader bundled with the novel SDK (obfuscated names): Glide does the load. */
public class ubdb8_2 {
    private static final ubdb8_2 INSTANCE = new ubdb8_2();

    public static ubdb8_2 눼() {
        return INSTANCE;
    }

    public void 궤(String url, ImageView view, ubb6c_2 options) {
        Glide.with(view.getContext()).load(url).skipMemoryCache(!options.cacheInMemory).into(view);
    }
}
