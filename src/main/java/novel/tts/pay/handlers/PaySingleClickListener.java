/*
 * Click listener that flips payView.퀘 through the static PaySingleView.궤, saves the new value with
 * PayPreferences.setSwitch, calls 붸(), and reports a statistics event only when the value became
 * true.
 */
package novel.tts.pay.handlers;

import android.view.View;

import com.baidu.searchbox.novel.reader.tts.widget.pay.PaySingleView;

import tracker.aop.view.click.ClickTracker;
import novel.common.PayPreferences;
import novel.tts.stat.event.StatisticsWrapper;

public class PaySingleClickListener implements View.OnClickListener {

    public final PaySingleView payView;

    public PaySingleClickListener(PaySingleView view) {
        this.payView = view;
    }

    @Override
    public void onClick(View v) {
        ClickTracker.track(v);
        PaySingleView.궤(payView, !payView.퀘);
        // 퀘 is read after the flip, so the saved and reported value is the new one.
        PayPreferences.setSwitch(payView.퀘);
        payView.붸();
        if (payView.퀘) {
            StatisticsWrapper.getInstance().reportSwitchOn();
        }
    }
}
