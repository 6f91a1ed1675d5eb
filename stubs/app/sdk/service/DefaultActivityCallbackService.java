package app.sdk.service;

import android.app.Activity;
import android.content.Intent;

import app.host.core.result.ActivityResultState;

/**
 * Stand-in for the mini-app SDK's default activity callback service: it handles no result itself.
 */
public class DefaultActivityCallbackService implements ActivityCallbackService {

    @Override
    public long getTimeout() {
        return 3000;
    }

    @Override
    public ActivityResultState onActivityResult(int requestCode, int resultCode, Intent data) {
        return null;
    }

    @Override
    public boolean onPermissionResult(Activity activity, int requestCode) {
        return false;
    }
}
