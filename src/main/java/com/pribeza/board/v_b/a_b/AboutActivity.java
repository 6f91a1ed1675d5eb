/*
 * Shows an about screen with the app version, a list of three rows, and a hidden summary toast on
 * the app icon. The @BindView fields and the icon's click handler are wired by
 * AboutActivity_ViewBinding. initView fills the version label and hands the rows from
 * createSettingItems to a SettingsAdapter. Row taps reach onItemClick, which opens
 * FeedbackActivity or a WebViewActivity with the user agreement or privacy policy text from
 * AppStatementHelper.
 */
package com.pribeza.board.v_b.a_b;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pribeza.board.model.SettingsBean;
import com.pribeza.board.v_b.widget.CommonHeaderView;
import com.lib.common.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import sdk.core.app.statement.AppStatementHelper;

import tp.ican.board.R;

import app.common.util.recycler.adapter.BaseRecyclerAdapter;
import app.common.util.recycler.adapter.OnItemClickListener;
import core.common.base.utils.AppUtils;
import app.base.novel.ad.widget.toast.ToastUtils;
import core.base.common.util.StatusBarUtil;
import core.app.base.info.AppInfo;
import core.app.base.ui.adapter.SettingsAdapter;
import core.page.stat.PageStatHelper;
import app.analytics.event.AnalyticsEvent;

public class AboutActivity extends BaseActivity implements OnItemClickListener<SettingsBean> {
    
    @BindView(tp.ican.board.R.id.tool_bar)
    public CommonHeaderView mHeaderView;

    @BindView(tp.ican.board.R.id.tv_version_name)
    public TextView mTvVersionName;

    @BindView(tp.ican.board.R.id.recycler_view)
    public RecyclerView mRecyclerView;
    
    /**
     * Counts consecutive icon taps. onIconClick sets it to 1 on a tap that AppUtils.isRepeatClick
     * does not report as a repeat, and back to 0 after the summary toast.
     */
    public int clickCount = 0;

    @OnClick(tp.ican.board.R.id.iv_app_icon)
    public void onIconClick() {

        // Example: three taps, the second and third reported as repeats, move the count 1, 2, 3.
        // The third tap shows AppInfo.getSummary in a toast and resets the count to 0.
        if (AppUtils.isRepeatClick()) {
            clickCount += 1;
        } else {
            clickCount = 1;
        }

        if (clickCount == 3) {
            Toast.makeText(AboutActivity.this, AppInfo.getSummary(this), Toast.LENGTH_SHORT).show();
            clickCount = 0;
        }
    }

    @Override
    public int getLayoutId() {
        return tp.ican.board.R.layout.activity_about;
    }

    @Override
    public boolean isTranslucent() {
        return false;
    }
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        PageStatHelper.onPageStart(this, 0, 0);
        PageStatHelper.onPageCreate(this);
        StatusBarUtil.setupHeader(this, mHeaderView);

        // The header's icon closes this screen.
        mHeaderView.setOnIconClickListener(new CommonHeaderView.OnIconClickListener() {
            @Override
            public void onIconClick(View v) {
                finish();
            }
        });

        mTvVersionName.setText(getString(tp.ican.board.R.string.version_name, AppUtils.getVersionName(this)));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(AboutActivity.this));
        // The rows come from createSettingItems, and their taps reach onItemClick through the
        // listener set next.
        BaseRecyclerAdapter<SettingsBean> adapter = new SettingsAdapter(AboutActivity.this, tp.ican.board.R.layout.item_settings, createSettingItems());
        adapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(adapter);

        // Sent each time initView runs.
        AnalyticsEvent.create("show_setting").send();
    }

    /**
     * Builds the rows in display order: agreement, privacy policy, feedback. Each row's string
     * resource id is also the value onItemClick switches on, so a new row needs a matching branch
     * there.
     */
    public final List<SettingsBean> createSettingItems() {
        List<SettingsBean> data = new ArrayList<>();
        data.add(new SettingsBean(tp.ican.board.R.drawable.ic_setting_agreement_big, tp.ican.board.R.string.user_agreement));
        data.add(new SettingsBean(tp.ican.board.R.drawable.ic_setting_privacy_big, tp.ican.board.R.string.privacy_policy));
        data.add(new SettingsBean(tp.ican.board.R.drawable.ic_setting_feedback_big, tp.ican.board.R.string.feedback));
        return data;
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, AboutActivity.class));
    }

    @Override
    public void onItemClick(int position, SettingsBean bean) {
        String privacyPolicy = AppStatementHelper.getPrivacyText() ;
        String userAgreement =  AppStatementHelper.getUserAgreementText();;
        
        // Feedback is handled before the statement-text check, so it opens even when both texts
        // are empty.
        if (bean.nameRes == tp.ican.board.R.string.feedback) {
            FeedbackActivity.start(this);
            return;
        }

        // If either text is empty, both agreement rows are blocked with a toast.
        if(TextUtils.isEmpty(privacyPolicy) || TextUtils.isEmpty(userAgreement)){
            ToastUtils.showText("配置错误");
            return;
        }

        // Opens WebViewActivity with the matching text and the row's title. A row with any other
        // nameRes does nothing.
        switch (bean.nameRes) {
            case tp.ican.board.R.string.user_agreement:
                WebViewActivity.start(AboutActivity.this, userAgreement, getString(tp.ican.board.R.string.user_agreement));
                break;
            case tp.ican.board.R.string.privacy_policy:
                WebViewActivity.start(AboutActivity.this, privacyPolicy, getString(tp.ican.board.R.string.privacy_policy));
                break;
        }
    }
}
