/*
 * Click listener that tracks the click and then forwards it to the listener held in
 * containerView.쮀, if one is set.
 */
package novel.tts.pay.handlers;

import android.view.View;

import com.baidu.searchbox.novel.reader.tts.widget.pay.PayContainerView;

import tracker.aop.view.click.ClickTracker;

public class PayContainerClickListener implements View.OnClickListener {
    public final PayContainerView containerView;

    public PayContainerClickListener(PayContainerView containerView) {
        this.containerView = containerView;
    }

    @Override
    public void onClick(View v) {
        ClickTracker.track(v);
        // The field is read at click time, so a listener set after this one was attached is still
        // used.
        View.OnClickListener lis = containerView.쮀;
        if (null != lis) {
            lis.onClick(v);
        }
    }
}
