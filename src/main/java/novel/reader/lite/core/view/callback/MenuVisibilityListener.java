/*
 * When the menu becomes hidden, dismisses and hides the speech control menu, then resets the menu
 * helper, notifies the activity and refreshes the status bar; becoming visible does nothing.
 */
package novel.reader.lite.core.view.callback;

import android.view.View;

import com.baidu.searchbox.reader.litereader.view.LiteReaderActivity;
import com.baidu.searchbox.reader.view.BMenuView;

public class MenuVisibilityListener implements BMenuView.OnMenuVisibilityListener {
    public final LiteReaderActivity activity;

    public MenuVisibilityListener(LiteReaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        if (!visible) {
            // Unlike ActivityMenuListener, this path does not touch the speech mask view.
            if (activity.speechControlMenuView != null) {
                activity.speechControlMenuView.dismiss();
                activity.speechControlMenuView.setVisibility(View.GONE);
            }
            activity.menuHelper.reset();
            activity.onMenuHidden();
            activity.updateStatusBar();
        }
    }
}
