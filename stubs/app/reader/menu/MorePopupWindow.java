package app.reader.menu;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

/** Stand-in for the reader's popup panel of the "more" menu; type 4 is the comment panel. */
public class MorePopupWindow extends PopupWindow {
    public final int type;
    public String sourceTag;

    public MorePopupWindow(Context context, int type, View content) {
        super(content != null ? content : new TextView(context), -1, -2, true);
        this.type = type;
    }
}
