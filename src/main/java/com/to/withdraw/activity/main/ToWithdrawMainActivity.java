/*
 * Hosts the withdraw screen: a status bar, a tab bar and a pager whose adapter holds a single info
 * fragment. The page is chosen from an Intent extra, both at creation and when a new Intent
 * arrives. Tab clicks and the screen opening each send an event request through ApiClient. The
 * screen closes on back, on its own finish, or when a local "action_wd_exit" broadcast arrives.
 * Every close path goes through finish(), which tells the shared WithdrawManager callback;
 * onDestroy then clears that static callback and unregisters the exit receiver.
 */
package com.to.withdraw.activity.main;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.to.tosdk.R;
import com.to.withdraw.activity.BaseWithdrawActivity;
import com.to.withdraw.widget.TabLayout;

import java.util.ArrayList;
import java.util.List;

import sdk.core.base.AppContext;
import sdk.core.base.net.ApiClient;
import sdk.core.base.net.RequestParams;
import sdk.core.base.util.TitleBarHelper;
import sdk.core.withdraw.WithdrawCallback;
import withdraw.WithdrawManager;
import sdk.core.withdraw.ui.main.info.WithdrawInfoFragment;

/**
 * Host Activity for the withdraw module: title bar, tab bar and a ViewPager whose
 * only page is the withdraw info page.
 */
public class ToWithdrawMainActivity extends BaseWithdrawActivity {

    /** Key of the target page index carried by the launching Intent. */
    private static final String EXTRA_PAGE_INDEX = "extra_page_index";

    public TabLayout tabLayout;
    public ViewPager viewPager;

    /**
     * Created in registerExitReceiver and kept so onDestroy can unregister the same instance.
     */
    public BroadcastReceiver exitReceiver;

    /**
     * Launches this Activity.
     *
     * @param pageIndex index of the initial page to show when the Activity starts
     */
    public static void start(Activity activity, int pageIndex) {
        Intent intent = new Intent(activity, ToWithdrawMainActivity.class);
        intent.putExtra(EXTRA_PAGE_INDEX, pageIndex);
        activity.startActivity(intent);
    }

    /**
     * Notifies the withdraw callback that the page has been closed.
     */
    @Override
    public void finish() {
        super.finish();
        // The static callback is read after super.finish(), so it fires on each finish() call:
        // back press, the exit broadcast, or a direct call.
        WithdrawCallback callback = WithdrawManager.withdrawCallback;
        if (callback != null) {
            callback.onClose();
        }
    }

    @Override
    public void onBackPressed() {
        // Back is routed through finish() instead of the default handling so the close callback is
        // always notified.
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.to_activity_withdraw_main);
        TitleBarHelper.setStatusBar(this, 0, null);

        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);

        // The tab bar is bound to the pager before the adapter is set; a tab click only reports an
        // event and does not itself switch pages here.
        tabLayout.setupViewPager(viewPager);
        tabLayout.setOnTabClickListener(new TabLayout.OnTabClickListener() {
            @Override
            public void onTabClick(int position) {
                RequestParams.RequestParamsBuilder builder = new RequestParams.RequestParamsBuilder();
                // Position 0 sends one fixed event id and every other position sends the second
                // id.
                builder.setEventId(position == 0 ? "1000000002" : "1000000003");
                RequestParams requestParams = builder.build();
                ApiClient.request(AppContext.getInstance().getContext(), requestParams, null);
            }
        });

        // The adapter must be in place before selectPageFromIntent, since setCurrentItem on a
        // pager without an adapter has nothing to select.
        viewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager()));

        selectPageFromIntent(getIntent());

        // Registered only after the views are built, because the receiver's finish() runs the
        // close callback.
        registerExitReceiver();

        // Reports that the screen was opened, with a fire-and-forget request that passes no result
        // callback.
        RequestParams.RequestParamsBuilder builder = new RequestParams.RequestParamsBuilder();
        builder.setEventId("1000000001");
        RequestParams requestParams = builder.build();
        ApiClient.request(AppContext.getInstance().getContext(), requestParams, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Drops the static reference so no listener from this session is kept or called after the
        // Activity is gone.
        if (WithdrawManager.withdrawCallback != null) {
            WithdrawManager.withdrawCallback = null;
        }
        unregisterExitReceiver();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // A relaunch that reuses this instance gets the new page index instead of the one from
        // onCreate.
        selectPageFromIntent(intent);
    }

    public final void registerExitReceiver() {
        exitReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                finish();
            }
        };
        // Uses LocalBroadcastManager, so only broadcasts sent inside this app process with the
        // action "action_wd_exit" close the screen.
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(exitReceiver, new IntentFilter("action_wd_exit"));
    }

    public final void unregisterExitReceiver() {
        // The guard covers a destroy that happens before registerExitReceiver has set the field.
        if (exitReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(exitReceiver);
        }
    }

    public final void selectPageFromIntent(Intent intent) {
        // A missing extra defaults to page 0. ViewPager clamps an out-of-range index, so with one
        // page any value shows the info page.
        int index = intent.getIntExtra(EXTRA_PAGE_INDEX, 0);
        if (viewPager != null) {
            viewPager.setCurrentItem(index);
        }
    }

    /**
     * Holds its fragment list from construction, so getItem returns the same WithdrawInfoFragment
     * instance every time and getCount is 1.
     */
    public class MainPagerAdapter extends FragmentPagerAdapter {

        public List<Fragment> fragments;

        public MainPagerAdapter(FragmentManager fm) {
            super(fm);

            fragments = new ArrayList<>();
            fragments.add(new WithdrawInfoFragment());
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
