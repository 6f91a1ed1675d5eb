package core.media.picker;

import android.net.Uri;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.cgfay.picker.model.MediaData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import common.util.tools.helper.FileUtil;
import core.media.picker.listener.OnMediaSelectListener;

/**
 * Stand-in for the media picker library (com.cgfay.picker), which is not published. The library's own gallery page is not here: show() opens the system's image
 * picker and answers with the files it gives (a picked image without a file path is copied
 * into the cache folder first); picking nothing is a cancel.
 */
public class MediaPickerBuilder {
    private static final AtomicInteger REQUESTS = new AtomicInteger();

    private final ComponentActivity activity;
    private boolean single;
    private OnMediaSelectListener listener;

    MediaPickerBuilder(ComponentActivity activity) {
        this.activity = activity;
    }

    public MediaPickerBuilder setSingleSelect(boolean single) {
        this.single = single;
        return this;
    }

    public MediaPickerBuilder setOnSelectListener(OnMediaSelectListener listener) {
        this.listener = listener;
        return this;
    }

    @SuppressWarnings("unchecked")
    public void show() {
        String key = "media_picker_" + REQUESTS.incrementAndGet();
        final ActivityResultLauncher<String>[] launcher = new ActivityResultLauncher[1];
        if (single) {
            launcher[0] = activity.getActivityResultRegistry().register(key, new ActivityResultContracts.GetContent(), uri -> {
                launcher[0].unregister();
                answer(uri == null ? Collections.<Uri>emptyList() : Collections.singletonList(uri));
            });
        } else {
            launcher[0] = activity.getActivityResultRegistry().register(key, new ActivityResultContracts.GetMultipleContents(), uris -> {
                launcher[0].unregister();
                answer(uris);
            });
        }
        launcher[0].launch("image/*");
    }

    private void answer(List<Uri> uris) {
        if (listener == null) {
            return;
        }
        List<MediaData> files = new ArrayList<>();
        for (Uri uri : uris) {
            String path = FileUtil.getPathFromUri(activity, uri);
            files.add(new MediaData(path != null ? path : copy(uri)));
        }
        if (files.isEmpty()) {
            listener.onCancel();
        } else {
            listener.onSelected(activity, files);
        }
    }

    private String copy(Uri uri) {
        File file = new File(activity.getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; in != null && (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            return null;
        }
        return file.getPath();
    }
}
