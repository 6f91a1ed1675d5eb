/*
 * Shows the news feed of one channel. start() packs a NewsChannel into the launching intent, and
 * initView() reads it back, titles the header with the channel name and, on first creation only,
 * places a NewsFeedFragment for that channel into the fl_news container. The header icon closes
 * the screen, and page statistics are set up in initView() and notified on every resume.
 */
package com.pribeza.board.v_b.a_b.news;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.pribeza.board.model.NewsChannel;
import com.pribeza.board.v_b.fragment.news.NewsFeedFragment;
import com.pribeza.board.v_b.widget.CommonHeaderView;
import com.lib.common.base.BaseActivity;

import tp.ican.board.R;

import core.page.stat.PageStatHelper;

public class NewsActivity extends BaseActivity {

    /**
     * This is the shown way to open the screen, and the extra key here must match the one
     * initView() reads back.
     */
    public static void start(Activity activity, NewsChannel channel) {
        Intent intent = new Intent(activity, NewsActivity.class);
        intent.putExtra("INTENT_KEY_CHANNEL_NAME", channel);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_news;
    }

    @BindView(R.id.common_header)
    public CommonHeaderView mCommonHeaderView;

    public NewsChannel mChannel;

    @Override
    public void onResume() {
        super.onResume();
        PageStatHelper.onPageResume(this);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        PageStatHelper.initPage(this, mCommonHeaderView);
        // Expects the NewsChannel extra that start() puts in, because its name is read on the very
        // next line.
        mChannel = (NewsChannel) getIntent().getParcelableExtra("INTENT_KEY_CHANNEL_NAME");
        mCommonHeaderView.setTitle(mChannel.channelName);
        mCommonHeaderView.setOnIconClickListener(new CommonHeaderView.OnIconClickListener() {
            @Override
            public void onIconClick(View v) {
                finish();
            }
        });

        // On recreation the fragment manager restores the fragment it already holds, so adding
        // only when there is no saved state keeps a single feed fragment in fl_news.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_news, NewsFeedFragment.newInstance(mChannel, mChannel.channelName))
                    .commitAllowingStateLoss();
        }
    }
}
