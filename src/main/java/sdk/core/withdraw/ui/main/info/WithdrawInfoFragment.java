package sdk.core.withdraw.ui.main.info;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.to.base.network2.WithdrawApplyResult;
import com.to.tosdk.R;
import com.to.withdraw.activity.ToWithdrawApplyDoneActivity;
import com.to.withdraw.activity.ToWithdrawLoginActivity;
import com.to.withdraw.activity.main.head.WithdrawHeadFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import data.remote.api.LoginInfo;
import sdk.core.base.AppContext;
import sdk.core.base.net.ApiClient;
import sdk.core.base.net.ResultCallback;
import sdk.core.base.util.ToastUtil;
import sdk.core.withdraw.support.WithdrawSupport;
import sdk.core.withdraw.ui.WithdrawBaseFragment;
import tracker.aop.view.click.ClickTracker;
import withdraw.WithdrawManager;

/**
 * 提现首页：金币余额（WithdrawHeadFragment）、后台下发的提现档位、申请提现。
 * 申请需已登录（绑定微信），金币是否足够由后台判断；成功后进入提现进度页。
 */
public class WithdrawInfoFragment extends WithdrawBaseFragment implements View.OnClickListener {

    public WithdrawHeadFragment headFragment;
    public ViewGroup optionsLayout;
    public JSONArray options = new JSONArray();
    public int selected;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.to_fragment_withdraw_info, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        headFragment = new WithdrawHeadFragment();
        getChildFragmentManager().beginTransaction().replace(R.id.fl_head, headFragment).commitNow();
        optionsLayout = view.findViewById(R.id.ll_options);
        view.findViewById(R.id.btn_apply).setOnClickListener(this);
        refresh();
    }

    /**
     * 重新读取用户金币和提现档位
     */
    public void refresh() {
        ApiClient.fetchUserInfo(new ResultCallback<String>() {
            @Override
            public void onSuccess(int code, String data) {
                LoginInfo info = LoginInfo.parse(data);
                if (info != null) {
                    AppContext.getInstance().setLoginInfo(info);
                }
                headFragment.refreshCoinsView();
            }
        });
        LoginInfo loginInfo = AppContext.getInstance().getLoginInfo();
        ApiClient.fetchWithdrawInfo(loginInfo == null ? "" : loginInfo.getOpenId(), new ResultCallback<String>() {
            @Override
            public void onSuccess(int code, String data) {
                try {
                    showOptions(new JSONObject(data).getJSONArray("configs"));
                } catch (JSONException e) {
                    showOptions(new JSONArray());
                }
            }
        });
    }

    public final void showOptions(JSONArray configs) {
        // No-op once the user has left the page.
        if (!isAdded()) {
            return;
        }
        options = configs;
        selected = Math.min(selected, Math.max(options.length() - 1, 0));
        optionsLayout.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < options.length(); i++) {
            JSONObject option = options.optJSONObject(i);
            TextView item = (TextView) inflater.inflate(R.layout.to_item_withdraw_option, optionsLayout, false);
            item.setText(getString(R.string.to_wd_option, option.optString("amount"), option.optInt("gold"), WithdrawManager.getCoinName()));
            item.setSelected(i == selected);
            item.setTag(i);
            item.setOnClickListener(this);
            optionsLayout.addView(item);
        }
    }

    @Override
    public void onClick(View v) {
        ClickTracker.trackClick(v);
        if (v.getId() == R.id.btn_apply) {
            apply();
        } else {
            selected = (int) v.getTag();
            for (int i = 0; i < optionsLayout.getChildCount(); i++) {
                optionsLayout.getChildAt(i).setSelected(i == selected);
            }
        }
    }

    public final void apply() {
        if (!WithdrawSupport.canWithdraw(getActivity())) {
            ToastUtil.show(R.string.to_wd_toast_login);
            ToWithdrawLoginActivity.start(getActivity());
            return;
        }
        final JSONObject option = options.optJSONObject(selected);
        if (option == null) {
            return;
        }
        ApiClient.applyWithdraw(option.optString("id"), new ResultCallback<String>() {
            @Override
            public void onSuccess(int code, String data) {
                WithdrawApplyResult result = WithdrawApplyResult.parse(data);
                if (result == null || getActivity() == null) {
                    return;
                }
                LoginInfo info = AppContext.getInstance().getLoginInfo();
                info.coins -= option.optInt("gold");
                if (WithdrawManager.withdrawCallback != null) {
                    WithdrawManager.withdrawCallback.onCoinsChanged(-option.optInt("gold"), info.coins);
                }
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("action_wd_apply_success"));
                ToWithdrawApplyDoneActivity.launch(getActivity(), result);
                refresh();
            }

            @Override
            public void onFailure(int code, String message) {
                ToastUtil.show(message);
            }
        });
    }
}
