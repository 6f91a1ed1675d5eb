package sdk.withdraw.ui.page.main;

import androidx.fragment.app.Fragment;

import com.to.tosdk.R;

/**
 * 话费页：头部（CardHeadFragment）、7天签到（CardContentFragment），签满后换成15天签到
 * （CardAfterWeekFragment）
 */
public class CardFragment extends Fragment {

    public CardFragment() {
        super(R.layout.to_fragment_withdraw2_card);
    }
}
