package novel.sdk.core.reader.barrage;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the reader's barrage (bullet comment) layer: the comments on screen. */
public class BarrageController {
    private static final BarrageController INSTANCE = new BarrageController();
    public final List<String> comments = new ArrayList<>();

    public static BarrageController getInstance() {
        return INSTANCE;
    }

    public void clear() {
        comments.clear();
    }
}
