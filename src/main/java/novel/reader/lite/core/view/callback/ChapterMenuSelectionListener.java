/*
 * Applies a menu selection to the activity reached through holder.this$0 and, unless the reader
 * config sets skipSync, saves the selection through ReaderSettings.
 */
package novel.reader.lite.core.view.callback;

import com.baidu.searchbox.reader.litereader.view.LiteReaderActivity;
import com.baidu.searchbox.reader.litereader.view.LiteReaderActivity$13;
import com.baidu.searchbox.reader.litereader.view.litemenu.NADefaultMenuView;

import java.util.List;

import novel.reader.lite.core.view.setting.ReaderSettings;

public class ChapterMenuSelectionListener implements NADefaultMenuView.OnMenuSelectListener {
    public final LiteReaderActivity$13 holder;

    public ChapterMenuSelectionListener(LiteReaderActivity$13 holder) {
        this.holder = holder;
    }

    @Override
    public void onMenuSelected(List<String> selectedItems) {
        LiteReaderActivity.applyMenuSelection(holder.this$0, selectedItems);
        // The selection is applied before the skipSync check, so it takes effect on screen even
        // when it is not saved.
        if (!holder.this$0.readerConfig.skipSync) {
            ReaderSettings.saveMenuSelection(selectedItems);
        }
    }
}
