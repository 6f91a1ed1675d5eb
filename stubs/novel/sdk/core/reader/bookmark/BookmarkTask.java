package novel.sdk.core.reader.bookmark;

/** Stand-in for the host's bookmark sync: "0" a bookmark was added, "1" removed. */
public interface BookmarkTask {
    void onBookmarkChanged(String state);
}
