/*
 * Lists the apps found by a cooling scan and sweeps them off screen when the cooling button is
 * pressed. The app list comes from the CoolingViewModel shared with the activity. When the
 * auto-cooling flag is set, each delivered list queues a button pulse that presses the button
 * itself once the pulse ends. The press slides each visible row out to the left in a staggered
 * order, then empties the list and posts 0 to the view model's coolingStatus. Destroying the
 * fragment posts a CoolingDoneEvent.
 */
package com.lanlevio.cleaner.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanlevio.cleaner.common.event.CoolingDoneEvent;
import com.lanlevio.cleaner.common.viewmodel.CoolingViewModel;
import com.lanlevio.cleaner.model.InstalledApp;
import com.lanlevio.cleaner.view.adapter.InstalledAppAdapter;
import com.lib.common.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import tp.ican.board.R;

public class CoolingScanResultFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_cooling)
    TextView mBtnCooling;

    private InstalledAppAdapter adapter;
    private boolean autoCooling;
    private Runnable startAnimation;
    private AnimatorSet animatorSet;

    private CoolingViewModel viewModel;
    /**
     * Starts out empty and is replaced by each list the view model delivers. The adapter and the
     * sweep animation both read this list.
     */
    private List<InstalledApp> apps = new ArrayList<>();
    private LinearLayoutManager layoutManager;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cooling_scan_result;
    }

    @Override
    protected void initViews(View root) {
        super.initViews(root);
        // A missing flag reads as false, so the button then waits for a real tap.
        autoCooling = getArguments().getBoolean("args_auto_cooling", false);

        viewModel = ViewModelProviders.of(requireActivity()).get(CoolingViewModel.class);
        viewModel.installedApps.observe(this, installedApps -> {
            apps = installedApps;

            adapter.setData(installedApps);
            if (autoCooling) {
                // Posting the runnable onto the button delays it until the button's next pass on
                // the main thread, after the adapter has taken the new data.
                mBtnCooling.post(startAnimation);
            }
        });

        layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);

        adapter = new InstalledAppAdapter(getContext(), R.layout.item_installed_app, apps, false);
        mRecyclerView.setAdapter(adapter);
    }

    {
        // The pulse waits 2000 ms, then scales the button down to 0.7 and back to full size over
        // 400 ms. When the pulse ends, it calls onClick as if the user had tapped the button.
        startAnimation = new Runnable() {
            @Override
            public void run() {
                animatorSet = new AnimatorSet();
                ObjectAnimator anim1 = ObjectAnimator.ofFloat(mBtnCooling, "scaleX", 1, 0.7f, 1);
                ObjectAnimator anim2 = ObjectAnimator.ofFloat(mBtnCooling, "scaleY", 1, 0.7f, 1);
                animatorSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // mBtnCooling is null once the views are unbound, so a pulse that ends
                        // after that does not press anything.
                        if (mBtnCooling != null) {
                            onClick(mBtnCooling);
                        }
                    }
                });
                animatorSet.playTogether(anim1, anim2);
                animatorSet.setStartDelay(2000);
                animatorSet.setDuration(400);
                animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
                animatorSet.start();
            }
        };
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mBtnCooling != null) {
            // Removing the posted runnable stops a pulse from starting after destruction.
            // Cancelling the set stops a pulse that is already running.
            mBtnCooling.removeCallbacks(startAnimation);
        }
        if (animatorSet != null) {
            animatorSet.cancel();
            animatorSet.removeAllListeners();
        }

        EventBus.getDefault().post(new CoolingDoneEvent());
    }

    @OnClick(R.id.btn_cooling)
    public void onClick(View v) {
        // The tag marks the button as already used. Once it is set, every later tap or auto-press
        // returns here at once, so the sweep runs only once per view.
        if (v.getTag() != null) {
            return;
        }

        v.setTag(1);

        AnimatorSet animatorSet = new AnimatorSet();
        int i = 0;
        List<Animator> animatorList = new ArrayList<>();
        long delay = 0;
        // Only rows that are laid out exist as children, and indices past the last child return
        // null and are skipped. For example, with three visible rows, the rows start at 0, 50 and
        // 100 ms and each slides left by the list width over 250 ms, so the sweep lasts 350 ms.
        for (i = 0; i <= apps.size(); i++) {
            View itemView = layoutManager.getChildAt(i);
            if (itemView != null) {
                ObjectAnimator animator = ObjectAnimator.ofFloat(
                        itemView, View.TRANSLATION_X, 0, -layoutManager.getWidth());
                animator.setDuration(250);
                animator.setStartDelay(delay);
                delay += 50;
                animatorList.add(animator);
            }
        }
        animatorSet.playTogether(animatorList);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The list is cleared only after every slide has finished, so rows are not rebound
                // while they are still moving.
                apps.clear();
                adapter.notifyDataSetChanged();

                viewModel.coolingStatus.postValue(0);
            }
        });
        animatorSet.start();
    }
}
