package sdk.app.wallpaper;

/**
 * Told when the live wallpaper starts and when it is over.
 */
public interface WallPaperListener {
    void onWallPaperStart();

    void onWallPaperEnd();
}
