package sdk.core.ad.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks, once per launch, for the runtime permissions the ads use (phone state, location, storage)
 * that are not granted yet; the callback runs when the user has answered, whatever the answer.
 */
public class PermissionRequester {
    public static final int REQUEST_CODE = 1024;
    private static final String[] PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private Callback callback;

    public void request(Activity activity, Callback callback) {
        this.callback = callback;
        List<String> missing = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : PERMISSIONS) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
        }
        if (missing.isEmpty()) {
            finish();
        } else {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        }
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CODE) {
            finish();
        }
    }

    private void finish() {
        Callback cb = callback;
        callback = null;
        if (cb != null) {
            cb.onFinished();
        }
    }

    public interface Callback {
        void onFinished();
    }
}
