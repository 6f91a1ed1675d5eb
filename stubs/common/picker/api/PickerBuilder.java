package common.picker.api;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;

import com.cgfay.picker.model.MediaData;

import java.util.List;

import common.picker.api.listener.OnMediaSelectedListener;
import core.media.picker.MediaPicker;
import core.media.picker.MediaPickerBuilder;
import core.media.picker.listener.OnMediaSelectListener;

/** Stand-in for the media picker library (com.cgfay.picker), which is not published (its other entry point): the names of this API on core.media.picker's builder. */
public class PickerBuilder {
    private final MediaPickerBuilder builder;

    PickerBuilder(ComponentActivity activity) {
        builder = MediaPicker.from(activity);
    }

    public PickerBuilder setSingle(boolean single) {
        builder.setSingleSelect(single);
        return this;
    }

    public PickerBuilder setListener(final OnMediaSelectedListener listener) {
        builder.setOnSelectListener(new OnMediaSelectListener() {
            @Override
            public void onCancel() {
                listener.onCancel();
            }

            @Override
            public void onSelected(@NonNull Context context, @NonNull List<MediaData> files) {
                listener.onMediaSelected(context, files);
            }
        });
        return this;
    }

    public void start() {
        builder.show();
    }
}
