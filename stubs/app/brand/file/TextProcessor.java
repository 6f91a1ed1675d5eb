package app.brand.file;

import com.tt.miniapphost.AppBrandLogger;

/** Stand-in for the mini-app runtime's handler of a text the host activity posts; here the text is logged. */
public final class TextProcessor {

    public static void process(String text) {
        AppBrandLogger.i("TextProcessor", text);
    }
}
