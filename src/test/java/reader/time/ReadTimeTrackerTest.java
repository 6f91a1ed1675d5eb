package reader.time;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.CPUNovelAd;
import com.baidu.mobads.sdk.api.CPUWebAdRequestParam;
import com.baidu.searchbox.discovery.novel.NovelReaderActivity;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.common.core.event.EventBusUtil;
import app.common.core.event.EventMessage;

@RunWith(RobolectricTestRunner.class)
public class ReadTimeTrackerTest {

    /** The coins tab's side: it claims task 5 on EventMessage(6, 5). */
    public static class TaskDone {
        public final List<Object> tasks = new ArrayList<>();

        @Subscribe
        public void onEvent(EventMessage<Integer> message) {
            if (message.getType() == 6) {
                tasks.add(message.getData());
            }
        }
    }

    private final TaskDone taskDone = new TaskDone();
    private ReadTimeTracker tracker;
    private Activity tab;

    @Before
    public void setUp() {
        EventBusUtil.register(taskDone);
        tab = Robolectric.buildActivity(Activity.class).setup().get();
        tracker = new ReadTimeTracker();
    }

    @After
    public void tearDown() {
        tracker.stopReadTimer();
        EventBusUtil.unregister(taskDone);
    }

    /** Opens a book from the novel channel's shelf, as the novel tab shows it. */
    private ActivityController<NovelReaderActivity> openBook() {
        ViewGroup shelf = (ViewGroup) ((ViewGroup) new CPUNovelAd(tab, "YOUR_BAIDU_APP_ID",
                new CPUWebAdRequestParam.Builder().build()).getNovelView()).getChildAt(0);
        shelf.getChildAt(2).performClick();
        return Robolectric.buildActivity(NovelReaderActivity.class, shadowOf(tab).getNextStartedActivity()).setup();
    }

    private static void read(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void timeOutsideTheReaderDoesNotCountButReadingAgainAddsUp() {
        ActivityController<NovelReaderActivity> reader = openBook();
        read(100);
        reader.pause();
        Robolectric.buildActivity(Activity.class).setup();
        read(300);
        assertEquals(0, taskDone.tasks.size());

        openBook();
        read(70);
        assertEquals(0, taskDone.tasks.size());
        read(10);
        assertEquals(1, taskDone.tasks.size());
        assertEquals(5, taskDone.tasks.get(0));
        read(60);
        assertEquals(1, taskDone.tasks.size());

        // back in a book after the task was paid: no second payment
        openBook();
        read(10);
        assertEquals(1, taskDone.tasks.size());
    }
}
