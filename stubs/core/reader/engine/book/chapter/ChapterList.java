package core.reader.engine.book.chapter;

import java.util.ArrayList;
import java.util.List;

import core.reader.app.manager.ChapterPayHelper;

/** Stand-in for the reader engine's table of contents. */
public class ChapterList {
    public final List<Chapter> items = new ArrayList<>();

    public Chapter get(int index) {
        return items.get(index);
    }

    public static class Chapter {
        public final String name;
        public final String title;
        /** Null for a free chapter. */
        public final ChapterPayHelper.PayInfo payInfo;

        public Chapter(String name, String title, ChapterPayHelper.PayInfo payInfo) {
            this.name = name;
            this.title = title;
            this.payInfo = payInfo;
        }
    }
}
