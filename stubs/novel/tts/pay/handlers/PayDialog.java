package novel.tts.pay.handlers;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

/** Stand-in for the read-aloud pay dialog: the shown dialog and the sale it shows. */
public class PayDialog {
    public final Dialog dialogView;
    public final Object payData;

    public PayDialog(Dialog dialogView, Object payData) {
        this.dialogView = dialogView;
        this.payData = payData;
    }

    /** Closes it on the main thread. */
    public void dismiss() {
        new Handler(Looper.getMainLooper()).post(new DismissDialogTask(this));
    }
}
