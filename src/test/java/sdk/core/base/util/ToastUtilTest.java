package sdk.core.base.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lib.common.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ToastUtilTest {

    @Test
    public void aToastAskedForOffTheMainThreadIsShownOnIt() throws InterruptedException {
        // FeedbackActivity reports a bad screenshot from its copy thread.
        Thread worker = new Thread(() -> ToastUtil.show("图片格式不支持"));
        worker.start();
        worker.join();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("图片格式不支持", ShadowToast.getTextOfLatestToast());
    }
}
