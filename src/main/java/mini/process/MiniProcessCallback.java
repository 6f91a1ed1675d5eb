/*
 * Implements the mini-program process callback as one shared instance whose methods at most log
 * and return fixed values. getInstance goes through a nested holder class, so the instance is
 * built when the holder is first initialized. Only the login-result check depends on its input.
 */
package mini.process;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.pangolin.empower.appbrand.callback.IMiniProcessCallback;
import com.bytedance.pangolin.empower.appbrand.share.ShareDialogListener;
import com.bytedance.pangolin.empower.appbrand.share.ShareEventListener;
import com.bytedance.pangolin.empower.appbrand.share.ShareInfoBean;

import java.util.HashMap;
import java.util.List;

import uc250.image.request.ImageRequest;
import sdk.core.base.util.Logger;

public class MiniProcessCallback implements IMiniProcessCallback {

    public static class SingletonHolder {
        public static MiniProcessCallback INSTANCE = new MiniProcessCallback();

        public static MiniProcessCallback getInstance() {
            return SingletonHolder.INSTANCE;
        }
    }

    public MiniProcessCallback() {

    }

    public static MiniProcessCallback getInstance() {
        return SingletonHolder.getInstance();
    }

    @Override
    public boolean handleActivityLoginResult(int requestCode, int resultCode, Intent intent) {
        Logger.d("MiniProcessCallbackImpl", "handleActivityLoginResult", requestCode, resultCode);
        // Reports the login result as handled only for request code 100; the result code and
        // intent are ignored.
        return requestCode == 100;
    }

    @Override
    public boolean handleActivityShareResult(int requestCode, int resultCode, Intent intent) {
        Logger.d("MiniProcessCallbackImpl", "handleActivityShareResult", requestCode, resultCode);
        // Claims every share result as handled, whatever the codes.
        return true;
    }


    @Override
    public void loadImage(@NonNull Context context, ImageRequest imageRequest) {
        Logger.d("MiniProcessCallbackImpl", "loadImage");
    }

    @Override
    public boolean openLoginActivity(@NonNull Activity activity, HashMap<String, Object> map) {
        Logger.d("MiniProcessCallbackImpl", "openLoginActivity", map);
        // Returns true after logging the map, with no activity started here.
        return true;
    }

    @Override
    public void showShareDialog(@NonNull Activity activity, ShareDialogListener shareDialogListener) {

    }

    @Override
    public boolean share(@NonNull Activity activity, ShareInfoBean shareInfoBean, ShareEventListener shareEventListener) {
        Logger.d("MiniProcessCallbackImpl", "share", shareInfoBean);
        return true;
    }

    @Override
    public boolean startImagePreviewActivity(@NonNull Activity activity, @Nullable String s, @Nullable List<String> list, int i) {
        Logger.d("MiniProcessCallbackImpl", "startImagePreviewActivity", s, list, i);
        // Returning false tells the caller the preview was not handled by this callback.
        return false;
    }
}
