package app.reader.menu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import org.geometerplus.android.fbreader.FBReader;
import org.geometerplus.zlibrary.core.library.ZLibrary;

import app.order.model.GestureHandler;
import app.order.model.GestureManager;
import app.runtime.NovelRuntime;
import bookengine.core.runtime.model.ReaderModel;
import core.reader.engine.view.widget.shift.ShiftViewController;
import engine.zl.core.ui.android.library.AndroidLibrary;
import host.novel.reader.bridge.ReaderNotifier;
import novel.common.ui.theme.resource.ResourceUtil;
import novel.sdk.core.reader.holder.ReaderHolder;
import reader.base.common.book.model.BookConstants;

/** Stand-in for the reader's static helpers: the current reader parts, host messages and prefs. */
public final class ReaderUtils {
    private static final ReaderNotifier NOTIFIER = new ReaderNotifier();

    public static boolean isScrollMode() {
        return !ShiftViewController.isShiftMode();
    }

    public static ReaderNotifier getReaderNotifier() {
        return NOTIFIER;
    }

    public static void postMessage(String message, String params) {
        getGestureHandler().onNotify(message, params);
    }

    public static ShiftViewController getShiftViewController() {
        ZLibrary library = ZLibrary.Instance();
        return library instanceof AndroidLibrary && ((AndroidLibrary) library).getWidget() != null
                ? ((AndroidLibrary) library).getWidget().getShiftViewController() : null;
    }

    public static FBReader getFBReader() {
        ZLibrary library = ZLibrary.Instance();
        return library instanceof AndroidLibrary && ((AndroidLibrary) library).getActivity() instanceof FBReader
                ? (FBReader) ((AndroidLibrary) library).getActivity() : null;
    }

    public static void showToast(String text) {
        Toast.makeText(NovelRuntime.getAppContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static boolean isFastClick(long interval) {
        return ResourceUtil.isFastClick(interval);
    }

    public static ReaderModel getReaderModel() {
        return (ReaderModel) ReaderHolder.instance;
    }

    public static GestureHandler getGestureHandler() {
        return GestureManager.getInstance(NovelRuntime.getAppContext()).gestureHandler;
    }

    public static boolean isBarrageOpen() {
        return NovelRuntime.getAppContext().getSharedPreferences("novel_reader_settings", Context.MODE_PRIVATE)
                .getBoolean("barrage_open", false);
    }

    public static void setBarrageOpen(Boolean open) {
        NovelRuntime.getAppContext().getSharedPreferences("novel_reader_settings", Context.MODE_PRIVATE)
                .edit().putBoolean("barrage_open", open).apply();
    }

    /** Barrage comments exist for the books of the store, not for local text files. */
    public static boolean isBarrageSupported() {
        ReaderModel model = getReaderModel();
        return model != null && model.book != null && model.book.getReadType() != BookConstants.BookFormat.LOCAL_TXT;
    }

    public static Drawable getDrawable(String name) {
        Context context = NovelRuntime.getAppContext();
        return context.getResources().getDrawable(
                context.getResources().getIdentifier(name, "drawable", context.getPackageName()));
    }

    public static long parseCount(String count) {
        return Long.parseLong(count.trim());
    }
}
