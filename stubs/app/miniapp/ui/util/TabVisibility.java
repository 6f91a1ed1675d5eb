package app.miniapp.ui.util;

import android.content.Context;

/** Stand-in for the mini-app runtime's unit helper: dp to pixels of the context's screen. */
public final class TabVisibility {

    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
