package app.order.model;

import android.view.View;

import com.baidu.searchbox.player.plugin.AbsPlugin;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the reader host's gesture and notification handler. There is no host page here:
 * swipes are not consumed, notifications are kept in order, book intros are recorded, and the
 * only view the reader asks for, the "more" menu, is built by {@link GestureManager}.
 */
public class GestureHandler {
    public final Object owner;
    public final List<String> notifications = new ArrayList<>();
    public BookInfo openedIntro;
    /** The plugins of the player that owns this handler. */
    public final List<AbsPlugin> plugins = new ArrayList<>();

    public GestureHandler(Object owner) {
        this.owner = owner;
    }

    public boolean onSwipe(float deltaX, float deltaY) {
        return false;
    }

    public void onNotify(String action, Object data) {
        notifications.add(action);
    }

    public void openBookIntro(BookInfo bookInfo) {
        openedIntro = bookInfo;
    }

    public View requestView(String name, View anchor) {
        return "GET_MORE_MENU_VIEW".equals(name) && anchor != null
                ? GestureManager.createMoreMenu(anchor.getContext()) : null;
    }
}
