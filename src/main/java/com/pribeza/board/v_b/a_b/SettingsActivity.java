/*
 * Shows a settings screen with a header, whose icon closes the activity, and a vertical list of
 * entries. initView builds the entries from getSettingsItems and hands them to a SettingsAdapter.
 * It registers the activity itself as the item click listener, so taps come back to onItemClick.
 * onItemClick chooses the action from the entry's name string resource and opens the matching
 * screen.
 */
package com.pribeza.board.v_b.a_b;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pribeza.board.model.SettingsBean;
import com.pribeza.board.v_b.widget.CommonHeaderView;
import com.lib.common.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import tp.ican.board.R;

import core.page.stat.PageStatHelper;
import app.common.util.recycler.adapter.BaseRecyclerAdapter;
import app.common.util.recycler.adapter.OnItemClickListener;
import core.base.common.util.StatusBarUtil;
import core.app.base.ui.adapter.SettingsAdapter;

public class SettingsActivity extends BaseActivity implements OnItemClickListener<SettingsBean> {
    @BindView(R.id.tool_bar)
    public CommonHeaderView mHeaderView;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;

    /**
     * Uses a plain explicit intent with no extras, so the screen needs no input from its caller.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, SettingsActivity.class));
    }

    @Override // com.lib.common.base.BaseActivity
    public int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override // com.lib.common.base.BaseActivity
    public boolean isTranslucent() {
        return false;
    }

    @Override // com.lib.common.base.BaseActivity
    public void initView(@Nullable Bundle bundle) {
        super.initView(bundle);
        PageStatHelper.setup(this, 0, 0);
        PageStatHelper.attach(this);
        // mHeaderView must already be bound at this point, because this call and the next one both
        // use it.
        StatusBarUtil.fitStatusBar(this, this.mHeaderView);
        this.mHeaderView.setOnIconClickListener(new CommonHeaderView.OnIconClickListener() {
            @Override
            public void onIconClick(View view) {
                SettingsActivity.this.finish();
            }
        });
        this.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        BaseRecyclerAdapter<SettingsBean> defaultItemAdapter = new SettingsAdapter(this, R.layout.item_settings, getSettingsItems());
        defaultItemAdapter.setOnItemClickListener(this);
        this.mRecyclerView.setAdapter(defaultItemAdapter);
    }

    /**
     * The action is chosen by nameRes, not by position, so reordering getSettingsItems keeps each
     * entry's action. For example, the entry built with R.string.about opens AboutActivity
     * wherever it sits. Any name other than about, feedback or notification is ignored.
     */
    @Override
    public void onItemClick(int position, SettingsBean settingsBean) {
        int nameRes = settingsBean.nameRes;
        if (nameRes != R.string.about) {
            if (nameRes != R.string.feedback) {
                if (nameRes != R.string.notification) {
                    return;
                }
                openNotification();
                return;
            }
            openFeedback();
            return;
        }
        openAbout();
    }

    public final void openNotification() {
    }

    public final void openFeedback() {
        FeedbackActivity.start(this);
    }

    public final void openAbout() {
        AboutActivity.start(this);
    }

    /**
     * The order here is the display order: feedback first, then about. Each bean pairs an icon
     * drawable with the name resource that onItemClick switches on.
     */
    public final List<SettingsBean> getSettingsItems() {
        ArrayList items = new ArrayList();
        items.add(new SettingsBean(R.drawable.ic_setting_feedback, R.string.feedback));
        items.add(new SettingsBean(R.drawable.ic_setting_about, R.string.about));
        return items;
    }
}
