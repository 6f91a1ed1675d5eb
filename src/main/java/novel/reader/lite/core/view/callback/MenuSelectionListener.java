/*
 * Applies a menu selection to the activity reached through holder.this$0, then saves it through
 * ReaderSettings unless the reader config sets skipSync. It behaves like
 * ChapterMenuSelectionListener apart from the holder type.
 */
package novel.reader.lite.core.view.callback;

import com.baidu.searchbox.reader.litereader.view.LiteReaderActivity;
import com.baidu.searchbox.reader.litereader.view.LiteReaderActivity$12;
import com.baidu.searchbox.reader.litereader.view.litemenu.NADefaultMenuView;

import java.util.List;

import novel.reader.lite.core.view.setting.ReaderSettings;

public class MenuSelectionListener implements NADefaultMenuView.OnMenuSelectListener {
    public final LiteReaderActivity$12 holder;

    public MenuSelectionListener(LiteReaderActivity$12 holder) {
        this.holder = holder;
    }

    @Override
    public void onMenuSelected(List<String> selectedItems) {
        LiteReaderActivity.applyMenuSelection(holder.this$0, selectedItems);
        if (!holder.this$0.readerConfig.skipSync) {
            ReaderSettings.saveMenuSelection(selectedItems);
        }
    }
}
