/*
 * Reacts to the reader menu closing by tearing down the speech controls when the dismissal source
 * is 1, then resetting the activity's menu state and status bar and refreshing the list adapter.
 * The listener keeps only the activity and reads its fields when the dismissal happens, so views
 * created after construction are still seen.
 */
package novel.reader.lite.core.view.callback;

import android.view.View;

import com.baidu.searchbox.reader.litereader.view.LiteReaderActivity;
import com.baidu.searchbox.reader.view.BMenuView;

public class ActivityMenuListener implements BMenuView.OnMenuDismissListener {
    public final LiteReaderActivity activity;

    public ActivityMenuListener(LiteReaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(int source) {
        // Source 1 is the only case that hides the speech control menu and its mask; other sources
        // leave them as they are.
        if (source == 1 && activity.speechControlMenuView != null) {
            activity.speechControlMenuView.dismiss();
            activity.speechControlMenuView.setVisibility(View.GONE);
            if (activity.speechMaskView != null) {
                activity.speechMaskView.setVisibility(View.GONE);
            }
        }
        activity.menuHelper.reset();
        activity.onMenuDismissed();
        activity.updateStatusBar();
        // The adapter refresh is skipped when there is no reader view; style, content and layout
        // are refreshed in that order.
        if (activity.liteReaderView != null) {
            activity.liteReaderView.getLiteReaderRecAdapter().refreshStyle();
            activity.liteReaderView.getLiteReaderRecAdapter().refreshContent();
            activity.liteReaderView.getLiteReaderRecAdapter().refreshLayout();
        }
    }
}
