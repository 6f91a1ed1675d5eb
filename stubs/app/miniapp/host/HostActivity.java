package app.miniapp.host;

import android.app.Activity;

/** Stand-in for the mini-app runtime's wrapper of the activity that shows a mini-app. */
public class HostActivity {

    public final Activity currentActivity;

    public HostActivity(Activity currentActivity) {
        this.currentActivity = currentActivity;
    }
}
