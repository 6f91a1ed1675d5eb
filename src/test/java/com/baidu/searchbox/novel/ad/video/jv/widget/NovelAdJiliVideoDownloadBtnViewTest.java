package com.baidu.searchbox.novel.ad.video.jv.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.os.Looper;

import com.baidu.searchbox.ad.dazzle.view.AdDownloadButtonView;
import com.lib.common.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.download.view.DownloadStateView.DownloadState;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class NovelAdJiliVideoDownloadBtnViewTest {

    private static void awaitText(NovelAdJiliVideoDownloadBtnView view, String text) throws InterruptedException {
        for (int i = 0; i < 250 && !text.contentEquals(view.descText.getText()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(text, view.descText.getText().toString());
    }

    @Test
    public void clicksStepTheDownloadFromStartToInstallToOpen() throws Exception {
        File apk = File.createTempFile("game", ".apk");
        FileOutputStream out = new FileOutputStream(apk);
        out.write(new byte[64 * 1024]);
        out.close();
        NovelAdJiliVideoDownloadBtnView view = new NovelAdJiliVideoDownloadBtnView(RuntimeEnvironment.getApplication(), null);
        final List<DownloadState> states = new ArrayList<>();
        view.setStateChangeListener(new NovelAdJiliVideoDownloadBtnView.DownloadStateChangeListener() {
            @Override
            public void onStateChanged(DownloadState state, int progress) {
                states.add(state);
            }
        });

        view.setupDownload(apk.toURI().toString(), "com.example.game");
        assertEquals("立即下载", view.descText.getText().toString());

        view.performClick();
        awaitText(view, "立即安装");
        assertTrue(states.contains(DownloadState.STATE_DOWNLOADING));
        // A finished download leaves the bar empty.
        assertEquals(0, view.progressBar.getProgress());

        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.game";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
        view.performClick();
        view.performClick();
        awaitText(view, "立即打开");
    }

    @Test
    public void aDownloadThatCannotBeFetchedOffersToRetry() throws Exception {
        NovelAdJiliVideoDownloadBtnView view = new NovelAdJiliVideoDownloadBtnView(RuntimeEnvironment.getApplication(), null);
        view.setupDownload(new File("/nonexistent/game.apk").toURI().toString(), "com.example.missing");

        view.performClick();

        awaitText(view, "重新下载");
        assertEquals(0, view.progressBar.getProgress());
    }

    @Test
    public void progressIsClampedAndPicksTheState() {
        AdDownloadButtonView button = new AdDownloadButtonView(RuntimeEnvironment.getApplication());
        button.setProgress(-5);
        assertEquals(AdDownloadButtonView.DownloadState.PREPARE, button.state);
        assertEquals(0, button.progress);
        button.setProgress(30);
        assertEquals(AdDownloadButtonView.DownloadState.DOWNLOADING, button.state);
        button.setProgress(150);
        assertEquals(AdDownloadButtonView.DownloadState.FINISH, button.state);
        assertEquals(100, button.progress);
    }
}
