/*
 * Click listener that records the click with ClickTracker and then dismisses the PayDialog it was
 * built with.
 */
package novel.tts.pay.handlers;

import android.view.View;

import tracker.aop.view.click.ClickTracker;

public class DismissClickListener implements View.OnClickListener {

    public final PayDialog dialog;

    public DismissClickListener(PayDialog payDialog) {
        this.dialog = payDialog;
    }

    @Override
    public void onClick(View v) {
        ClickTracker.track(v);
        dialog.dismiss();
    }
}
