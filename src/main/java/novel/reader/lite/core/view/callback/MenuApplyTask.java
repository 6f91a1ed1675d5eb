/*
 * Runnable that passes holder.val$궤 to applyMenu on the activity's menu view. The view is read as
 * holder.this$0.menuView when the task runs, and the call is skipped when it is null.
 */
package novel.reader.lite.core.view.callback;

import com.baidu.searchbox.reader.litereader.view.LiteReaderActivity$5;
import com.baidu.searchbox.reader.litereader.view.litemenu.NADefaultMenuView;

public class MenuApplyTask implements Runnable {
    public final LiteReaderActivity$5 holder;

    public MenuApplyTask(LiteReaderActivity$5 holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        NADefaultMenuView menuView = holder.this$0.menuView;
        if (menuView != null) {
            menuView.applyMenu(holder.val$궤);
        }
    }
}
