package novel.reader.lite.core.view.setting;

import android.content.Context;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

import app.runtime.NovelRuntime;

/**
 * Stand-in for the lite reader's stored settings: the menu selection, and the chapters flagged to
 * keep their ads next to the chapter start.
 */
public final class ReaderSettings {
    private static android.content.SharedPreferences prefs() {
        return NovelRuntime.getAppContext().getSharedPreferences("novel_lite_reader", Context.MODE_PRIVATE);
    }

    public static void saveMenuSelection(List<String> selection) {
        prefs().edit().putString("menu_selection", TextUtils.join(",", selection)).apply();
    }

    public static List<String> getMenuSelection() {
        String saved = prefs().getString("menu_selection", "");
        return saved.isEmpty() ? new java.util.ArrayList<String>() : Arrays.asList(saved.split(","));
    }

    public static boolean isFlaggedChapter(String chapterId) {
        return Arrays.asList(prefs().getString("flagged_chapters", "").split(",")).contains(chapterId);
    }
}
