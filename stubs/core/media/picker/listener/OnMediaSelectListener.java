package core.media.picker.listener;

import android.content.Context;

import androidx.annotation.NonNull;

import com.cgfay.picker.model.MediaData;

import java.util.List;

/** Stand-in for the media picker library (com.cgfay.picker), which is not published: what the user picked, or that they picked nothing. */
public interface OnMediaSelectListener {
    void onCancel();

    void onSelected(@NonNull Context context, @NonNull List<MediaData> files);
}
