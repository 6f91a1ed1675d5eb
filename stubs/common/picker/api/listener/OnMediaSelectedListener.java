package common.picker.api.listener;

import android.content.Context;

import androidx.annotation.NonNull;

import com.cgfay.picker.model.MediaData;

import java.util.List;

/** Stand-in for the media picker library (com.cgfay.picker), which is not published (its other entry point): what the user picked, or that they picked nothing. */
public interface OnMediaSelectedListener {
    void onMediaSelected(@NonNull Context context, @NonNull List<MediaData> list);

    void onCancel();
}
