package app.miniapp.host.update;

/** Stand-in for the mini-app runtime's listener of an offline package update. */
public interface ZipUpdateCallback {

    void onUpdateResult(boolean result);
}
