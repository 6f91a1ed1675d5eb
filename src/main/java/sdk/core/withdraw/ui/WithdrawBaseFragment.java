package sdk.core.withdraw.ui;

import androidx.fragment.app.Fragment;

/**
 * 提现模块页面的基类
 */
public class WithdrawBaseFragment extends Fragment {
}
