package novel.reader.lite.core.view.callback;

import com.baidu.searchbox.reader.litereader.view.LiteReaderView;

/**
 * Applies a changed reading position to the reader view, reached through the list watcher it
 * belongs to (parent) and that watcher's host.
 */
public class PositionChangeHandler {
    public final Watcher parent;

    public PositionChangeHandler(LiteReaderView readerView) {
        this.parent = new Watcher(new Host(readerView));
    }

    /** Moves the reader to position after the current frame. */
    public void onPositionChanged(int position) {
        parent.host.readerView.post(new PageAdjustTask(this, position));
    }

    public static class Watcher {
        public final Host host;

        public Watcher(Host host) {
            this.host = host;
        }
    }

    public static class Host {
        public final LiteReaderView readerView;

        public Host(LiteReaderView readerView) {
            this.readerView = readerView;
        }
    }
}
