package com.pribeza.board.v_b.a_b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import androidx.core.content.FileProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.media.bitmap.BitmapUtils;
import tp.ican.board.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PicResultActivityTest {

    /**
     * Sharing waits for the interaction ad to close, then offers the picture; back shows the
     * interstitial and leaves once it is closed.
     */
    @Test
    public void sharesAfterTheAdAndLeavesAfterTheBackAd() {
        // Robolectric starts no provider: start the manifest's FileProvider as the system would
        ProviderInfo provider = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveContentProvider("tp.ican.board.fileprovider", PackageManager.GET_META_DATA);
        Robolectric.buildContentProvider(FileProvider.class).create(provider);
        String path = BitmapUtils.save(RuntimeEnvironment.getApplication(),
                Bitmap.createBitmap(36, 48, Bitmap.Config.ARGB_8888), "report_1.jpg");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PicResultActivity.class)
                .putExtra("INTENT_KEY_TITLE", "热门 1").putExtra("INTENT_KEY_IMG_PATH", path)
                .putExtra("INTENT_KEY_SHARE_UM_EVENT_ID", "click_share");
        PicResultActivity activity = Robolectric.buildActivity(PicResultActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.mAdLay.getChildCount());

        activity.findViewById(R.id.operate_share_lay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).peekNextStartedActivity());
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("tp.ican.board.fileprovider", uri.getAuthority());

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
