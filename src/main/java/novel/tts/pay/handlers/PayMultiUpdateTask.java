/*
 * Runnable that PayMultiCallback posts with the fetched PayMultiInfo: it stores it as the view's
 * g0, calls 뤠(), and applies pay.selection through 궤 when a0 is non-zero.
 */
package novel.tts.pay.handlers;

import com.baidu.searchbox.novel.reader.tts.widget.pay.PayMultiView;

import reader.core.lib.pay.model.PayMultiInfo;

public class PayMultiUpdateTask implements Runnable {

    public final PayMultiCallback owner;
    public final PayMultiInfo pay;

    public PayMultiUpdateTask(PayMultiCallback host, PayMultiInfo info) {
        this.owner = host;
        this.pay = info;
    }

    @Override
    public void run() {
        if (null != pay) {
            PayMultiView item = owner.host.view;
            // Nothing is stored unless both pay and item.뭬 are non-null.
            if (null != item.뭬) {
                item.g0 = pay;
                item.뤠();
                if (owner.host.view.a0 != 0) {
                    owner.host.view.궤(pay.selection);
                }
            }
        }
    }
}
