package app.miniapp.host;

import android.app.Activity;

import com.tt.miniapphost.util.TimeMeter;

import app.brand.file.LaunchState;
import app.miniapp.ui.tab.TabVisibility;
import sdk.host.core.HostApp;

/** Stand-in for the mini-app runtime's tab page: its state, runtime, load timers and progress, activity. */
public class TabHost {

    public int tabState = TabVisibility.HIDDEN;
    public HostApp appRuntime = HostApp.getInstance();
    public TimeMeter loadTimeMeter = new TimeMeter();
    public TimeMeter openTimeMeter = new TimeMeter();
    public LaunchState loadProgress = LaunchState.getInstance();
    public final Activity activity;

    public TabHost(Activity activity) {
        this.activity = activity;
    }
}
