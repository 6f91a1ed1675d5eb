package com.pribeza.board.ui.dialog;

import androidx.fragment.app.FragmentManager;

/**
 * Asks the user to allow locating before the system permission request.
 */
public class LocationPermissionGuideDialog {

    public static void show(FragmentManager manager, AlertDialogFragment.OnConfirmListener listener) {
        AlertDialogFragment.show(manager, new AlertDialogFragment.Builder()
                .setTitle("开启定位")
                .setMessage("允许获取位置后，将为您显示所在城市的天气")
                .setPositiveText("去开启"), listener);
    }
}
