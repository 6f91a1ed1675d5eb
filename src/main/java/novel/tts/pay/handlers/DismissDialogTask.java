/*
 * Runnable that closes a PayDialog's dialogView, first passing the dialog's payData to
 * DialogDataHelper.onDismiss; it does nothing when dialogView is null.
 */
package novel.tts.pay.handlers;

import novel.ui.dialog.helper.DialogDataHelper;

public class DismissDialogTask implements Runnable {
    public final PayDialog dialog;

    public DismissDialogTask(PayDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (null != dialog.dialogView) {
            DialogDataHelper.onDismiss(dialog.payData);
            dialog.dialogView.dismiss();
        }
    }
}
