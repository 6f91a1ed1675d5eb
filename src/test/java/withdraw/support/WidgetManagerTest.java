package withdraw.support;

import static backend.Wait.soon;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.to.tosdk.R;
import com.to.withdraw.widget.ToWithdrawWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

import backend.StubBackend;
import sdk.core.base.AppContext;
import sdk.core.base.net.ApiClient;
import withdraw.WithdrawManager;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WidgetManagerTest.PartialUpdates.class)
public class WidgetManagerTest {

    /** The launcher's side of partial widget updates, which Robolectric leaves out. */
    @Implements(AppWidgetManager.class)
    public static class PartialUpdates extends ShadowAppWidgetManager {
        @Implementation
        protected void partiallyUpdateAppWidget(int[] appWidgetIds, RemoteViews views) {
            for (int id : appWidgetIds) {
                views.reapply(RuntimeEnvironment.getApplication(), getViewFor(id));
            }
        }
    }

    @Test
    public void theWidgetShowsTheCoinsStillNeededForTheNextOptionAndOpensTheApp() throws Exception {
        StubBackend backend = StubBackend.start();
        AppContext.getInstance().setLoginInfo(null);
        ApiClient.requestLogin(null);
        assertTrue(soon(() -> AppContext.getInstance().getLoginInfo() != null));
        backend.users.get(AppContext.getInstance().getUserId()).put("coins", 1000);
        WithdrawManager.getInstance().init(null, -1, 10000);

        Application app = RuntimeEnvironment.getApplication();
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        int id = shadowOf(manager).createWidget(ToWithdrawWidget.class, R.layout.to_withdraw_widget);
        ToWithdrawWidget widget = new ToWithdrawWidget();
        widget.onEnabled(app);
        widget.onUpdate(app, manager, new int[]{id});
        View view = shadowOf(manager).getViewFor(id);
        TextView tips = view.findViewById(R.id.tv_tips);
        assertTrue(soon(() -> tips.getText().length() > 0));
        assertEquals("再赚2000金币可提现0.3元", tips.getText().toString());
        assertEquals("去赚钱", ((TextView) view.findViewById(R.id.tv_action)).getText().toString());

        widget.onReceive(app, new Intent("app_widget_click_event"));
        Intent launch = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, launch.getAction());
        assertEquals(app.getPackageName(), launch.getComponent().getPackageName());
    }
}
