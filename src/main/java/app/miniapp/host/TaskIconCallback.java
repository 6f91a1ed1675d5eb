/*
 * Sets the current activity's task description (its recents-screen entry) from the entity's 퀘
 * field, adding the icon bitmap a task delivers. A null result is routed to onError, so both a
 * failed task and a missing icon end with a label-only description.
 */
package app.miniapp.host;

import android.app.ActivityManager;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tt.miniapphost.entity.AppInfoEntity;

import app.brand.file.TaskCallbacks;

public class TaskIconCallback extends TaskCallbacks.Callback {

    public final HostActivity activity;
    public final AppInfoEntity entity;

    public TaskIconCallback(final HostActivity activity, final AppInfoEntity entity) {
        this.activity = activity;
        this.entity = entity;
    }

    @Override
    public void onSuccess(@Nullable Object taskResult) {
        // The cast assumes the task yields a Bitmap; any other type throws ClassCastException
        // here.
        Bitmap icon = (Bitmap) taskResult;
        if (icon != null) {
            ActivityManager.TaskDescription description = new ActivityManager.TaskDescription(entity.퀘, icon);
            activity.currentActivity.setTaskDescription(description);
        } else {
            onError(new NullPointerException("bitmap == null"));
        }
    }

    @Override
    public void onError(@NonNull Throwable th) {
        // Label only, no icon.
        ActivityManager.TaskDescription description = new ActivityManager.TaskDescription(entity.퀘);
        activity.currentActivity.setTaskDescription(description);
    }
}
