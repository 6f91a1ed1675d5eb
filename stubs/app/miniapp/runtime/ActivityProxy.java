package app.miniapp.runtime;

import android.app.Activity;

/** Stand-in for the mini-app runtime's proxy through which it acts on the activity that shows a mini-app. */
public class ActivityProxy {

    public final Activity activity;

    public ActivityProxy(Activity activity) {
        this.activity = activity;
    }
}
