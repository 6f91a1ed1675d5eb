package core.reader.engine.book.state.adjust;

import org.geometerplus.zlibrary.core.library.ZLibrary;

import engine.zl.core.ui.android.library.AndroidLibrary;

/** Stand-in for the reader engine's layout watcher: a change lays the page view out again. */
public class LayoutAdjuster {
    private static final LayoutAdjuster INSTANCE = new LayoutAdjuster();

    public interface Listener {
        void onChanged();
    }

    public Listener listener = new Listener() {
        @Override
        public void onChanged() {
            ZLibrary library = ZLibrary.Instance();
            if (library instanceof AndroidLibrary && ((AndroidLibrary) library).getWidget() != null) {
                ((AndroidLibrary) library).getWidget().requestLayout();
            }
        }
    };

    public static LayoutAdjuster getInstance() {
        return INSTANCE;
    }
}
