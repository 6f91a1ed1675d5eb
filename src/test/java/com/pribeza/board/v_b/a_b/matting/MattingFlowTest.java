package com.pribeza.board.v_b.a_b.matting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.pribeza.board.model.matting.MattingBean;
import com.pribeza.board.model.matting.MattingTabItem;
import com.pribeza.board.ui.dialog.AlertDialogFragment;
import com.pribeza.board.v_b.a_b.PicResultActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import app.api.MattingApi;
import backend.StubBackend;
import sdk.core.base.AppContext;
import sdk.core.base.net.ApiClient;
import tp.ican.board.R;
import uc250.ud6fc.uada4.interstitial.upload.CosUploader;

import static com.pribeza.board.ui.fragment.main.MattingFragmentTest.await;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h900dp")
public class MattingFlowTest {

    private StubBackend backend;
    private ArrayList<MattingTabItem> tabs;
    private ArrayList<MattingBean> templates;

    @Before
    public void setUp() throws Exception {
        backend = StubBackend.start();
        AppContext.getInstance().setLoginInfo(null);
        tabs = MattingApi.getTabs().blockingFirst();
        templates = MattingApi.getMattingList(1, 1, 20).blockingFirst();
    }

    @After
    public void tearDown() {
        AppContext.getInstance().setLoginInfo(null);
    }

    private Intent templateIntent(Class<? extends Activity> page) {
        return new Intent(RuntimeEnvironment.getApplication(), page)
                .putParcelableArrayListExtra("INTENT_KEY_TAB_LIST", tabs)
                .putExtra("INTENT_KEY_CATEGORY_ID", 1)
                .putParcelableArrayListExtra("INTENT_KEY_LIST", templates)
                .putExtra("INTENT_KEY_LIST_INDEX", 0);
    }

    /** A photo of a blue disc on white: the backend cuts the disc out. */
    private static String photo() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setColor(Color.BLUE);
        canvas.drawCircle(200, 200, 120, paint);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file.getPath();
    }

    private static void signIn() throws InterruptedException {
        ApiClient.requestLogin(null);
        await(() -> AppContext.getInstance().getLoginInfo() != null);
    }

    /**
     * Export stays locked until the rewarded video has been shown; once it was watched, coming
     * back to the page opens the picker, and the picked photo goes on to the editor.
     */
    @Test
    public void exportOpensThePickerOnlyAfterTheRewardedVideo() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<MattingPreviewActivity> controller =
                Robolectric.buildActivity(MattingPreviewActivity.class, templateIntent(MattingPreviewActivity.class)).setup();
        MattingPreviewActivity activity = controller.get();
        ShadowActivity shadow = shadowOf(activity);
        await(() -> activity.rewardAd != null);
        assertEquals(templates.get(0).title, activity.mHeaderView.getTitle().toString());

        activity.mLlAction.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadow.getNextStartedActivityForResult());
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        ad.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadow.getNextStartedActivityForResult());
        controller.pause().resume();

        ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        String path = photo();
        shadow.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(path))));
        Intent editor = shadow.getNextStartedActivity();
        assertEquals(MattingEditActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(path, editor.getStringExtra("INTENT_KEY_IMG_PATH"));
        assertTrue(activity.isFinishing());
    }

    /**
     * The cut-out is laid over the template and saving writes a JPEG of the template's size,
     * shown on the result page.
     */
    @Test
    public void savedPictureIsAJpegOfTheTemplatesSize() throws Exception {
        signIn();
        Intent intent = templateIntent(MattingEditActivity.class).putExtra("INTENT_KEY_IMG_PATH", photo());
        MattingEditActivity activity = Robolectric.buildActivity(MattingEditActivity.class, intent).setup().get();
        await(() -> activity.mLoadingLay.getVisibility() == View.GONE && activity.mBgIv.getDrawable() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(StubBackend.MATTING_BG_SIZE[0], activity.mEditLay.getWidth());

        activity.findViewById(R.id.save_tv).performClick();
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(PicResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(templates.get(0).title, result.getStringExtra("INTENT_KEY_TITLE"));
        String path = result.getStringExtra("INTENT_KEY_IMG_PATH");
        assertTrue(path.endsWith(".jpg"));
        // in the phone's album, which the gallery learns of from the media store's scan
        assertEquals(new File(Environment.getExternalStorageDirectory(), "DCIM"), new File(path).getParentFile());
        assertEquals(Set.of(path), ShadowMediaScannerConnection.getSavedPaths());
        Bitmap saved = BitmapFactory.decodeFile(path);
        assertEquals(StubBackend.MATTING_BG_SIZE[0], saved.getWidth());
        assertEquals(StubBackend.MATTING_BG_SIZE[1], saved.getHeight());
        // the middle shows the cut-out disc, the corner the template's own colour
        int middle = saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2);
        assertTrue(Color.blue(middle) > 200 && Color.red(middle) < 80);
        assertFalse(Color.blue(saved.getPixel(2, 2)) > 200 && Color.red(saved.getPixel(2, 2)) < 80);
        assertTrue(activity.isFinishing());
    }

    /**
     * Without a session no storage keys are handed out: the upload fails and asks for another photo.
     * With one, a photo with nobody on it uploads, but the cut fails and asks for another too.
     */
    @Test
    public void failedUploadOrCutHidesTheLoadingAndAsksForAnotherPhoto() throws Exception {
        CosUploader.transferManager = null; // a fresh start: no storage keys kept from before
        int stored = backend.objects.size();
        asksForAnotherPhoto(photo());
        assertEquals(stored, backend.objects.size());

        // uploaded, but there is nobody on it to cut out
        signIn();
        CosUploader.transferManager = null;
        Bitmap blank = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "blank.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            blank.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        asksForAnotherPhoto(file.getPath());
        assertEquals(stored + 1, backend.objects.size());
    }

    private void asksForAnotherPhoto(String photo) throws Exception {
        Intent intent = templateIntent(MattingEditActivity.class).putExtra("INTENT_KEY_IMG_PATH", photo);
        MattingEditActivity activity = Robolectric.buildActivity(MattingEditActivity.class, intent).setup().get();
        await(() -> activity.mLoadingLay.getVisibility() == View.GONE);
        await(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof AlertDialogFragment));
        AlertDialogFragment dialog = (AlertDialogFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AlertDialogFragment).findFirst().get();
        assertNotNull(dialog.getView());
    }
}
