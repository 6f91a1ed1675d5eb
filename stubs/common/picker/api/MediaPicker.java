package common.picker.api;

import androidx.activity.ComponentActivity;

/** Stand-in for the media picker library (com.cgfay.picker), which is not published (its other entry point, the same picker as core.media.picker.MediaPicker). */
public class MediaPicker {
    public static PickerBuilder with(ComponentActivity activity) {
        return new PickerBuilder(activity);
    }
}
