package com.bytedance.pangolin.empower.appbrand.callback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.bytedance.pangolin.empower.appbrand.share.ShareDialogListener;
import com.bytedance.pangolin.empower.appbrand.share.ShareEventListener;
import com.bytedance.pangolin.empower.appbrand.share.ShareInfoBean;

import java.util.HashMap;
import java.util.List;

import uc250.image.request.ImageRequest;

/**
 * Stand-in for Pangrowth's mini-game process callback: what the host does for a running
 * mini-game (sign-in, share, images). The mini-game runtime can't run here, so nothing calls it.
 */
public interface IMiniProcessCallback {

    boolean handleActivityLoginResult(int requestCode, int resultCode, Intent intent);

    boolean handleActivityShareResult(int requestCode, int resultCode, Intent intent);

    void loadImage(Context context, ImageRequest imageRequest);

    boolean openLoginActivity(Activity activity, HashMap<String, Object> map);

    void showShareDialog(Activity activity, ShareDialogListener shareDialogListener);

    boolean share(Activity activity, ShareInfoBean shareInfoBean, ShareEventListener shareEventListener);

    boolean startImagePreviewActivity(Activity activity, String current, List<String> urls, int index);
}
