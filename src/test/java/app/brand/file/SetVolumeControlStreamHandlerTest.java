package app.brand.file;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioManager;
import android.os.Looper;

import com.tt.miniapphost.MiniappHostBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SetVolumeControlStreamHandlerTest {

    private final List<String> answers = new ArrayList<>();

    private void execute(String args) throws InterruptedException {
        new SetVolumeControlStreamHandler(args, 7, (callbackId, result) -> answers.add(callbackId + " " + result)).execute();
        for (int i = 0; i < 200 && answers.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void setsTheStreamOfTheMiniAppActivityAndRefusesOtherTypes() throws Exception {
        MiniappHostBase activity = Robolectric.buildActivity(MiniappHostBase.class).setup().get();

        execute("{\"streamType\":1}");
        assertEquals("7 {\"errMsg\":\"setVolumeControlStream:ok\"}", answers.remove(0));
        assertEquals(AudioManager.STREAM_MUSIC, activity.getVolumeControlStream());

        execute("{\"streamType\":3}");
        assertEquals("7 {\"errMsg\":\"setVolumeControlStream:fail transform streamType failed\"}", answers.remove(0));
        execute("{}");
        assertEquals("7 {\"errMsg\":\"setVolumeControlStream:fail invalid param streamType\"}", answers.remove(0));
    }
}
