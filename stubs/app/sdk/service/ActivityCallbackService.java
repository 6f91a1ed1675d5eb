package app.sdk.service;

import android.app.Activity;
import android.content.Intent;

import app.host.core.result.ActivityResultState;

/**
 * Stand-in for the mini-app SDK's service that hears the results of activities and permission requests the
 * runtime started for the host.
 */
public interface ActivityCallbackService {

    long getTimeout();

    ActivityResultState onActivityResult(int requestCode, int resultCode, Intent data);

    boolean onPermissionResult(Activity activity, int requestCode);
}
