package app.ui.anim.swipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lib.common.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CallbackProxyTest {

    @Test
    public void resultsReachThePresenterAndAnythingButABooleanCountsAsFalse() throws Throwable {
        SwipeView view = new SwipeView(RuntimeEnvironment.getApplication());
        Presenter proxied = (Presenter) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{Presenter.class}, new CallbackProxy(view));

        proxied.onResult(true);
        assertTrue(view.translucent);

        CallbackProxy handler = new CallbackProxy(view);
        handler.invoke(null, null, new Object[]{"drawn"});
        assertFalse(view.translucent);
        view.translucent = true;
        handler.invoke(null, null, null);
        assertFalse(view.translucent);

        view.setState(SwipeView.STATE_SETTLING);
        new HostTask(view).run();
        assertEquals(SwipeView.STATE_IDLE, view.state);
    }
}
