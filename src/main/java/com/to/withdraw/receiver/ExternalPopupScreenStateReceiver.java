/*
 * Handles screen-state broadcasts: an empty action is ignored, and any other action is logged.
 * Only the user-present action, sent after the device is unlocked, asks the shared popup manager
 * to trigger popup 2.
 */
package com.to.withdraw.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import sdk.module.common.util.LogUtil;
import sdk.module.withdraw.popup.ExternalPopupManager;

public class ExternalPopupScreenStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if(TextUtils.isEmpty(action))
            return;
        LogUtil.logValues("ExternalPopupManager", new Object[]{"action = " + action});
        switch(action) {
            case Intent.ACTION_USER_PRESENT:
                ExternalPopupManager.getInstance().triggerPopup(2);
                break;
            default:
                break;
        }
    }
}
