/*
 * Holds a LiteReaderView$19 reference in a final field and has no behavior of its own.
 */
package novel.reader.lite.core.view.callback;

import com.baidu.searchbox.reader.litereader.view.LiteReaderView$19;

public class ViewCallbackHolder {
    public final LiteReaderView$19 callback;

    public ViewCallbackHolder(LiteReaderView$19 callback) {
        this.callback = callback;
    }
}
