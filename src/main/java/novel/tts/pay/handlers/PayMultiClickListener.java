/*
 * One click listener shared by several buttons of a PayMultiView, told apart by identity against
 * the view's fields. Five of them pick a count from 0 to 4 that goes to payView.궤(count, false);
 * b0 instead starts a chapter purchase through c0 and reports a statistics event; any other view
 * is ignored. The chapter id and borrow status come from f0 when it is set, otherwise from a0 and
 * the g0 that PayMultiUpdateTask stores.
 */
package novel.tts.pay.handlers;

import android.view.View;

import com.baidu.searchbox.novel.reader.tts.widget.pay.PayMultiView;
import com.example.novelaarmerge.R;

import tracker.aop.view.click.ClickTracker;
import novel.tts.TtsManager;
import novel.tts.stat.event.StatisticsWrapper;
import reader.core.lib.common.account.vip.VipManager;

public class PayMultiClickListener implements View.OnClickListener {
    public final PayMultiView payView;

    public PayMultiClickListener(PayMultiView view) {
        this.payView = view;
    }

    @Override
    public void onClick(View v) {
        ClickTracker.track(v);
        // -1 marks no chapter; the purchase step below runs only for ids above zero.
        int chapterId = -1;
        boolean isLoan = false;//借阅
        int count;

        if (v == payView.퉤) {
            count = 0;
        } else if (v == payView.뭐) {
            count = 1;
        } else if (v == payView.뿨) {
            count = 2;
        } else if (v == payView.s) {
            count = 3;
        } else if (v == payView.E) {
            count = 4;
        } else if (v == payView.b0) {
            TtsManager.getInstance().onPayAction();
            //借阅 状态支持借阅
            if (null != payView.f0) {
                chapterId = payView.f0.chapterId;
                int borrow = payView.f0.borrowStatus;
                if (borrow == 1) {
                    isLoan = true;
                }
            } else if (payView.a0 > 0) {
                if (null != payView.g0 && payView.g0.borrowStatus == 1) {
                    isLoan = true;
                }
                chapterId = payView.a0;
            }
            // Used only to choose between the vip and plain event names reported below.
            boolean vip = VipManager.getInstance().isVip();
            if (chapterId > 0) {
                if (isLoan) {
                    payView.m0.setMsg(R.string.novel_pay_preview_loading_text);
                    payView.m0.setVisibility(View.VISIBLE);
                    payView.c0.궤(chapterId);
                    StatisticsWrapper.getInstance().report(vip ? "buy_chapters_vip" : "buy_chapters");
                } else {
                    payView.c0.뭬(chapterId);
                    StatisticsWrapper.getInstance().report(vip ? "charge_buy_vip" : "charge_buy");
                }
            }
            // Returns here so the b0 path never reaches payView.궤(count, false).
            return;
        } else {
            // Clicks from unknown views return before count is read, which is why count needs no
            // default value.
            return;
        }

        payView.궤(count, false);
    }
}
