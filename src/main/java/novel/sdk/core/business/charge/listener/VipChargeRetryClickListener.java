package novel.sdk.core.business.charge.listener;

import android.view.View;

import com.baidu.searchbox.novel.reader.widget.NovelVipChargeView;

/**
 * Retry of the VIP charge panel's error page: loads the panel's page again.
 */
public class VipChargeRetryClickListener implements View.OnClickListener {
    public final NovelVipChargeView chargeView;

    public VipChargeRetryClickListener(NovelVipChargeView chargeView) {
        this.chargeView = chargeView;
    }

    @Override
    public void onClick(View v) {
        if (chargeView.currentUrl != null) {
            chargeView.loadUrl(chargeView.currentUrl);
        }
    }
}
