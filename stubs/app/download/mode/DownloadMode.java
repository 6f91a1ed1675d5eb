package app.download.mode;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.download.view.DownloadStateView;
import app.download.view.DownloadStateView.DownloadState;
import core.common.base.utils.AppUtils;

/**
 * Stand-in for the novel SDK's ad app download: fetches the package file in the background,
 * pauses and resumes it, offers it for install once complete and opens the app once installed,
 * telling every attached button each state and progress on the main thread.
 */
public class DownloadMode {
    public final String url;
    public final String packageName;
    public final File file;
    public final File partFile;
    public final List<DownloadStateView> views = new CopyOnWriteArrayList<>();
    public final Handler main = new Handler(Looper.getMainLooper());
    public volatile DownloadState state = DownloadState.STATE_NONE;
    public volatile int progress;
    public volatile boolean pauseRequested;
    public Thread worker;

    public DownloadMode(String url, String packageName) {
        this.url = url;
        this.packageName = packageName;
        Context context = AppUtils.getAppContext();
        File dir = new File(context.getCacheDir(), "ad_downloads");
        dir.mkdirs();
        String name = Integer.toHexString(String.valueOf(url).hashCode());
        file = new File(dir, name + ".apk");
        partFile = new File(dir, name + ".part");
    }

    public void attach(DownloadStateView view) {
        if (!views.contains(view)) {
            views.add(view);
        }
        view.onDownloadStateChanged(state, progress);
    }

    /** Picks up what an earlier download left on disk. */
    public void prepare() {
        if (state == DownloadState.STATE_NONE) {
            if (file.exists()) {
                state = DownloadState.STATE_DOWNLOAD_FINISH;
                progress = 100;
            } else if (partFile.exists()) {
                state = DownloadState.STATE_PAUSE;
            }
        }
        refresh();
    }

    /** Re-reads whether the app got installed and shows the state again. */
    public void refresh() {
        if (state != DownloadState.STATE_OPENED && isInstalled()) {
            state = DownloadState.STATE_INSTALLED;
        }
        notifyViews();
    }

    public void performClick() {
        switch (state) {
            case STATE_NONE:
            case STATE_DOWNLOAD_FAILED:
                start(false);
                break;
            case STATE_DOWNLOADING:
            case STATE_RESUMING:
                pauseRequested = true;
                break;
            case STATE_PAUSE:
                start(canResume());
                break;
            case STATE_DOWNLOAD_FINISH:
                install();
                break;
            case STATE_INSTALLING:
            case STATE_INSTALL_FAILED:
                refresh();
                if (state != DownloadState.STATE_INSTALLED) {
                    install();
                }
                break;
            case STATE_INSTALLED:
            case STATE_OPENED:
                open();
                break;
            default:
                break;
        }
    }

    private boolean canResume() {
        for (DownloadStateView view : views) {
            if (!view.canResume()) {
                return false;
            }
        }
        return true;
    }

    public boolean isInstalled() {
        try {
            AppUtils.getAppContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private void start(final boolean resume) {
        if (!resume) {
            partFile.delete();
            progress = 0;
        }
        pauseRequested = false;
        post(resume ? DownloadState.STATE_RESUMING : DownloadState.STATE_DOWNLOADING, progress);
        worker = new Thread(new Runnable() {
            @Override
            public void run() {
                download();
            }
        }, "ad-download");
        worker.start();
    }

    private void download() {
        try {
            URLConnection connection = new URL(url).openConnection();
            long done = partFile.length();
            long total = connection.getContentLengthLong();
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(partFile, true);
            try {
                long skipped = 0;
                while (skipped < done) {
                    long n = in.skip(done - skipped);
                    if (n <= 0) {
                        break;
                    }
                    skipped += n;
                }
                byte[] buffer = new byte[8192];
                int n;
                int last = progress;
                while ((n = in.read(buffer)) > 0) {
                    if (pauseRequested) {
                        post(DownloadState.STATE_PAUSE, last);
                        return;
                    }
                    out.write(buffer, 0, n);
                    done += n;
                    int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    if (percent != last && percent < 100) {
                        last = percent;
                        post(DownloadState.STATE_DOWNLOADING, percent);
                    }
                }
            } finally {
                in.close();
                out.close();
            }
            if (partFile.renameTo(file)) {
                post(DownloadState.STATE_DOWNLOAD_FINISH, 100);
            } else {
                post(DownloadState.STATE_DOWNLOAD_FAILED, 0);
            }
        } catch (IOException e) {
            post(DownloadState.STATE_DOWNLOAD_FAILED, 0);
        }
    }

    private void install() {
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            AppUtils.getAppContext().startActivity(intent);
            setState(DownloadState.STATE_INSTALLING, 100);
        } catch (Exception e) {
            setState(DownloadState.STATE_INSTALL_FAILED, 100);
        }
    }

    private void open() {
        Context context = AppUtils.getAppContext();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (launch != null) {
            context.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            setState(DownloadState.STATE_OPENED, 100);
        } else {
            refresh();
        }
    }

    private void post(final DownloadState newState, final int newProgress) {
        main.post(new Runnable() {
            @Override
            public void run() {
                setState(newState, newProgress);
            }
        });
    }

    /** The word a plain download button shows for a state. */
    public static String label(DownloadState state, int progress) {
        switch (state) {
            case STATE_DOWNLOADING:
            case STATE_RESUMING:
                return progress + "%";
            case STATE_PAUSE:
                return "继续下载";
            case STATE_DOWNLOAD_FINISH:
            case STATE_INSTALLING:
            case STATE_INSTALL_FAILED:
                return "立即安装";
            case STATE_DOWNLOAD_FAILED:
                return "重新下载";
            case STATE_INSTALLED:
            case STATE_OPENED:
                return "立即打开";
            default:
                return "立即下载";
        }
    }

    public void setState(DownloadState newState, int newProgress) {
        state = newState;
        progress = newProgress;
        notifyViews();
    }

    private void notifyViews() {
        for (DownloadStateView view : views) {
            view.onDownloadStateChanged(state, progress);
        }
    }
}
