package app.miniapp.host.component.nativeview;

import app.brand.file.ComponentCallback;

/** Stand-in for the mini-app runtime's interface of a native component that a page inserts, updates, removes. */
public interface NativeComponent {

    boolean onBackPressed();

    void insert(String params, ComponentCallback callback);

    void update(String params, ComponentCallback callback);

    void onViewResume();

    void remove(int viewId, ComponentCallback callback);

    void onDestroy();

    void onViewPause();
}
