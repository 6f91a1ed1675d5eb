package sdk.withdraw.ui.page.main;

import androidx.fragment.app.Fragment;

import com.to.tosdk.R;

/**
 * 红包页：头部（RedPacketHeadFragment）与提现档位（RedPacketContentFragment）
 */
public class RedPacketFragment extends Fragment {

    public RedPacketFragment() {
        super(R.layout.to_fragment_withdraw2_red_packet);
    }
}
