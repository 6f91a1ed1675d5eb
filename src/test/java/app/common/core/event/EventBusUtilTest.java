package app.common.core.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EventBusUtilTest {

    public static class Subscriber {
        public final List<EventMessage<Integer>> received = new ArrayList<>();

        @Subscribe
        public void onEvent(EventMessage<Integer> message) {
            received.add(message);
        }
    }

    @Test
    public void postedMessagesReachRegisteredSubscribersUntilUnregistered() {
        Subscriber subscriber = new Subscriber();
        EventBusUtil.register(subscriber);
        // A fragment registers again when its view is recreated; that must not throw.
        EventBusUtil.register(subscriber);

        EventBusUtil.post(new EventMessage<>(6, 2));
        EventBusUtil.post(8);
        EventBusUtil.unregister(subscriber);
        EventBusUtil.post(new EventMessage<>(7, 5));

        assertEquals(2, subscriber.received.size());
        assertEquals(6, subscriber.received.get(0).getType());
        assertEquals(Integer.valueOf(2), subscriber.received.get(0).getData());
        assertEquals(8, subscriber.received.get(1).getCode());
        assertNull(subscriber.received.get(1).getData());
    }
}
