package core.media.picker;

import androidx.activity.ComponentActivity;

/** Stand-in for the media picker library (com.cgfay.picker), which is not published. */
public class MediaPicker {
    public static MediaPickerBuilder from(ComponentActivity activity) {
        return new MediaPickerBuilder(activity);
    }
}
