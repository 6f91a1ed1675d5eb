package sdk.core.base.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.net.ServerSocket;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.StubBackend;
import sdk.core.base.AppContext;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    private StubBackend backend;

    /** What a callback got: "ok" or "fail", the code and the data or message. */
    private record Answer(String kind, int code, String text) {
    }

    private static ResultCallback<String> into(AtomicReference<Answer> answer) {
        return new ResultCallback<String>() {
            @Override
            public void onSuccess(int code, String data) {
                answer.set(new Answer("ok", code, data));
            }

            @Override
            public void onFailure(int code, String message) {
                answer.set(new Answer("fail", code, message));
            }
        };
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) {
                fail("no answer from the backend");
            }
            Thread.sleep(10);
        }
    }

    private static Answer call(java.util.function.Consumer<ResultCallback<String>> request) throws InterruptedException {
        AtomicReference<Answer> answer = new AtomicReference<>();
        request.accept(into(answer));
        await(() -> answer.get() != null);
        return answer.get();
    }

    @Before
    public void setUp() throws Exception {
        backend = StubBackend.start();
        AppContext.getInstance().setLoginInfo(null);
    }

    @After
    public void tearDown() {
        AppContext.getInstance().setLoginInfo(null);
    }

    @Test
    public void signsInThenReportsEventsAsThatUserAndKeepsTheSession() throws Exception {
        Answer login = call(ApiClient::requestLogin);
        assertEquals("ok", login.kind());
        assertEquals(ApiClient.CODE_OK, login.code());
        String userId = new JSONObject(login.text()).getString("userId");
        assertEquals(userId, AppContext.getInstance().getUserId());
        assertTrue(backend.users.containsKey(userId));

        int before = backend.events.size();
        ApiClient.send("", new RequestParams.RequestParamsBuilder().setEventId("9000000083").build(), null);
        await(() -> backend.events.size() > before);
        JSONObject event = backend.events.get(before);
        assertEquals("9000000083", event.getString("eventId"));
        assertEquals(userId, event.getString("uid"));

        // signing in again with the kept session answers the same user
        assertEquals(userId, new JSONObject(call(ApiClient::requestLogin).text()).getString("userId"));
    }

    @Test
    public void serverErrorsReachTheFailurePathWithTheirCode() throws Exception {
        Answer notSignedIn = call(ApiClient::fetchUserInfo);
        assertEquals(new Answer("fail", 401, "未登录"), notSignedIn);

        Answer noSuchPath = call(cb -> ApiClient.post("api/", "noSuchMethod", new HashMap<>(), cb));
        assertEquals("fail", noSuchPath.kind());
        assertEquals(404, noSuchPath.code());

        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty(ApiClient.KEY_BASE_URL, "http://127.0.0.1:" + closedPort + "/");
        try {
            Answer offline = call(ApiClient::fetchConfig);
            assertEquals("fail", offline.kind());
            assertEquals(ApiClient.CODE_NO_NETWORK, offline.code());
        } finally {
            StubBackend.start();
        }
    }
}
