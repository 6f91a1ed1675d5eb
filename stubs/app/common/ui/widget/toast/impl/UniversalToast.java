package app.common.ui.widget.toast.impl;

import android.content.Context;
import android.widget.Toast;

/** Stand-in for the novel SDK's toast: Android's toast, long when asked. */
public class UniversalToast {
    public final Context context;
    public final CharSequence text;

    public UniversalToast(Context context, CharSequence text) {
        this.context = context;
        this.text = text;
    }

    public static UniversalToast makeText(Context context, int textId) {
        return new UniversalToast(context, context.getText(textId));
    }

    public void show(boolean longDuration) {
        Toast.makeText(context, text, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
