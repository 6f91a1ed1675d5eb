package novel.sdk.core.plugin.api;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import app.order.model.BookInfo;
import app.reader.menu.MorePopupWindow;

/**
 * Stand-in for the comment plugin of the reader menu. There is no comment service here: the panel
 * opens on the book and says it has no comments yet.
 */
public class ReaderMenuDelegate {
    public void showComment(MorePopupWindow popup, Context context, BookInfo bookInfo) {
        if (!(context instanceof Activity)) {
            return;
        }
        TextView content = new TextView(context);
        content.setText((bookInfo.name != null ? bookInfo.name : "") + " 暂无评论");
        popup.setContentView(content);
        popup.showAtLocation(((Activity) context).getWindow().getDecorView(), android.view.Gravity.BOTTOM, 0, 0);
    }
}
