package com.pribeza.board.v_b.a_b;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.core.content.FileProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoViewActivityTest {

    /** The viewer shows the file it is given, read through the app's FileProvider. */
    @Test
    public void showsTheGivenFile() throws Exception {
        // Robolectric starts no provider: start the manifest's FileProvider as the system would
        ProviderInfo provider = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveContentProvider("tp.ican.board.fileprovider", PackageManager.GET_META_DATA);
        Robolectric.buildContentProvider(FileProvider.class).create(provider);
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(30, 50, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoViewActivity.class)
                .putExtra("FILE_PATH", file.getPath());
        PhotoViewActivity activity = Robolectric.buildActivity(PhotoViewActivity.class, intent).setup().get();
        Drawable shown = activity.mPhotoView.getDrawable();
        assertEquals(30, shown.getIntrinsicWidth());
        assertEquals(50, shown.getIntrinsicHeight());
    }
}
