package sdk.lib.common.util;

import android.text.Html;

/**
 * 带样式标签（如font、b）的文案
 */
public class TextStyler {

    public static CharSequence style(String text) {
        return Html.fromHtml(text);
    }
}
