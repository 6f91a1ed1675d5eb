package app.reader.menu;

import android.view.View;

import novel.sdk.core.reader.bookmark.BookmarkTask;

/**
 * Tells the host's bookmark task the new bookmark state ("0" added, "1" removed) of a bookmark
 * click.
 */
public class DelayedRunnable implements Runnable {
    public final View.OnClickListener owner;
    public final BookmarkTask task;
    public final String state;

    public DelayedRunnable(View.OnClickListener owner, BookmarkTask task, String state) {
        this.owner = owner;
        this.task = task;
        this.state = state;
    }

    @Override
    public void run() {
        if (task != null) {
            task.onBookmarkChanged(state);
        }
    }
}
