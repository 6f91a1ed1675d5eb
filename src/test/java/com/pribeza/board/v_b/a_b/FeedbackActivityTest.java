package com.pribeza.board.v_b.a_b;

import static com.pribeza.board.ui.fragment.main.MattingFragmentTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.ThreadPoolExecutor;

import backend.StubBackend;
import sdk.core.base.AppContext;
import sdk.core.base.net.ApiClient;
import tp.ican.board.R;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    private StubBackend backend;
    private FeedbackActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = StubBackend.start();
        backend.feedbacks.clear();
        ApiClient.requestLogin(null);
        await(() -> AppContext.getInstance().getLoginInfo() != null);
        activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
    }

    private void submit(String problem, String contact) {
        activity.mEtProblem.setText(problem);
        activity.mEtContactDetails.setText(contact);
        activity.findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void pickScreenshot() throws Exception {
        File picture = new File(activity.getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.onAddClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    /** A picked screenshot goes to the object storage; the feedback names it and its type. */
    @Test
    public void submitsTheFeedbackWithItsUploadedScreenshot() throws Exception {
        pickScreenshot();
        // the upload can end before the preview, which the main thread adds
        await(() -> activity.screenshots.size() == 1 && activity.screenshots.valueAt(0).startsWith("http")
                && "上传截图（1/3）".equals(activity.mTvScreenshot.getText().toString()));
        String url = activity.screenshots.valueAt(0);
        assertTrue(backend.objects.containsKey(url.substring(backend.getBaseUrl().length())));

        activity.mSpinner.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        submit("页面打不开", "13800000000");
        await(() -> activity.isFinishing());

        JSONObject feedback = backend.feedbacks.get(0);
        assertEquals("3", feedback.getString("type"));
        assertEquals("页面打不开", feedback.getString("content"));
        assertEquals("13800000000", feedback.getString("contact"));
        assertEquals(url, feedback.getString("images"));
        assertEquals(activity.getString(R.string.feedback_success), ShadowToast.getTextOfLatestToast());
    }

    /** A screenshot that fails to upload is left out of the feedback, so its preview and count go too. */
    @Test
    public void aScreenshotThatFailsToUploadIsTakenOffThePreviews() throws Exception {
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        pickScreenshot();
        ThreadPoolExecutor copies = (ThreadPoolExecutor) activity.executor;
        await(() -> copies.getCompletedTaskCount() == 2); // the copy, then the failed upload's file deletion
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.screenshots.isEmpty());
        assertEquals(0, activity.screenshotAdapter.getScreenshotCount());
        assertEquals("上传截图（0/3）", activity.mTvScreenshot.getText().toString());
    }

    /** Each field check stops the submit with its own message; exactly 500 characters pass. */
    @Test
    public void emptyOrTooLongFieldsAreRefused() throws Exception {
        String limit = new String(new char[500]).replace('\0', 'x');
        String[][] cases = {
                {"", "13800000000", activity.getString(R.string.plz_input_feedback)},
                {"   ", "13800000000", activity.getString(R.string.plz_input_feedback)},
                {limit + "x", "13800000000", activity.getString(R.string.size_over_500)},
                {limit, " ", activity.getString(R.string.plz_input_contact_details)},
        };
        for (String[] c : cases) {
            submit(c[0], c[1]);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(backend.feedbacks.isEmpty());
        assertTrue(!activity.isFinishing());
    }
}
