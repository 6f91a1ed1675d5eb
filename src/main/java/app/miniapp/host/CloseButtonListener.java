/*
 * Handles the close button of a mini-app tab host. It records the click, and reports a cancelled
 * load when the tab is still shown and app info exists. It then exits the runtime, records a
 * button exit in the shared ExitStatus flags and closes the activity.
 */
package app.miniapp.host;

import android.view.View;

import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.util.TimeMeter;

import app.brand.file.ExitReporter;
import app.brand.file.LaunchState;
import app.brand.file.ReportEvent;
import tracker.aop.view.click.ClickTracker;
import app.miniapp.host.exit.state.ExitStatus;
import app.miniapp.host.util.ImageUtils;
import app.miniapp.ui.tab.TabVisibility;

/**
 * 关闭按钮点击事件监听器
 */
public class CloseButtonListener implements View.OnClickListener {

    /**
     * Source of the runtime, timers, load stage and activity read on each click.
     */
    public final TabHost host;

    public CloseButtonListener(TabHost tabHost) {
        this.host = tabHost;
    }

    @Override
    public void onClick(View v) {
        ClickTracker.trackClick(v);
        new ReportEvent("mp_close_btn_click").report();
        AppBrandLogger.e("TTAppbrandTabUI", "mCloseBtn");
        // The cancel report is sent only while the tab is shown and app info exists; otherwise the
        // close goes ahead without it.
        if (TabVisibility.isShown(host.tabState)) {
            if (host.appRuntime.getAppInfo() != null) {
                AppBrandLogger.d("TTAppbrandTabUI", "onBackPressed cancel");
                ExitReporter.reportLoadResult(
                    TimeMeter.stop(host.loadTimeMeter), "cancel",
                    "exit_close",
                    host.loadProgress.getStage(),
                    TimeMeter.stop(host.openTimeMeter),
                    LaunchState.getInstance().getLaunchFrom());
            }
        }
        host.appRuntime.exit("click_close_btn");
        ExitStatus.exitType = "btn";
        ExitStatus.exitByBack = false;
        ImageUtils.closeApp(host.activity, 2);
    }
}
