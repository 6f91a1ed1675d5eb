package sdk.withdraw.ui.page.main;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.to.base.network2.WithdrawConfigBean;
import com.to.tosdk.R;
import com.to.withdraw.widget.ProgressView;

/**
 * 提现首页（红包、话费）的头部：横幅、余额与离提现档位的进度、兑换按钮。子类填文字，loadData取
 * 提现档位（withdrawConfig），updateBalance显示余额（每次回到页面时）
 */
public abstract class BaseHeadFragment extends Fragment implements View.OnClickListener {

    public ImageView bannerView;
    public TextView fakeSuccessView;
    public TextView titleView;
    public TextView typeView;
    public TextView balanceView;
    public ProgressView progressView;
    public TextView incomeView;
    public TextView incomeTipView;
    public TextView exchangeButton;
    public WithdrawConfigBean withdrawConfig;

    public BaseHeadFragment() {
        super(R.layout.to_fragment_withdraw2_head);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bannerView = view.findViewById(R.id.iv_banner);
        fakeSuccessView = view.findViewById(R.id.tv_fake_success);
        titleView = view.findViewById(R.id.tv_title);
        typeView = view.findViewById(R.id.tv_type);
        balanceView = view.findViewById(R.id.tv_balance);
        progressView = view.findViewById(R.id.progress_view);
        incomeView = view.findViewById(R.id.tv_income);
        incomeTipView = view.findViewById(R.id.tv_income_tip);
        exchangeButton = view.findViewById(R.id.btn_exchange);
        exchangeButton.setOnClickListener(this);
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateBalance();
    }

    public abstract void loadData();

    public abstract void updateBalance();
}
