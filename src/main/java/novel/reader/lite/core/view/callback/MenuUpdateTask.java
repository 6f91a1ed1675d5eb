/*
 * Runnable that passes holder.val$궤 to updateMenu on the activity's menu view. The view is read
 * from holder.this$0 when the task runs, and the call is skipped if it is null.
 */
package novel.reader.lite.core.view.callback;

import com.baidu.searchbox.reader.litereader.view.LiteReaderActivity$5;
import com.baidu.searchbox.reader.litereader.view.litemenu.NADefaultMenuView;

public class MenuUpdateTask implements Runnable {
    public final LiteReaderActivity$5 holder;

    public MenuUpdateTask(LiteReaderActivity$5 holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        NADefaultMenuView menuView = holder.this$0.menuView;
        if (menuView != null) {
            menuView.updateMenu(holder.val$궤);
        }
    }
}
