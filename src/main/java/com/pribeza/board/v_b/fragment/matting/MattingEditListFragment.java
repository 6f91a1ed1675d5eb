/*
 * Shows one category of matting items in a horizontal, centered strip, fed by paged data from a
 * view model shared across the activity. The category travels in the arguments bundle from
 * newInstance and is read back in onViewCreated, where it picks the paged list and filters bus
 * events. The loading overlay starts in its loading state, bus events switch it to empty or
 * hidden, and its reload action invalidates the current data source. Bus registration and the data
 * observer are set up in onViewCreated and removed in onDestroyView.
 */
package com.pribeza.board.v_b.fragment.matting;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pribeza.board.model.matting.MattingBean;
import com.pribeza.board.v_b.widget.CenterLayoutManager;
import com.pribeza.board.v_b.widget.LoadingView;

import org.greenrobot.eventbus.Subscribe;

import app.matting.MattingListViewModel;

import tp.ican.board.R;

import com.lib.common.base.BaseFragment;
import app.common.core.event.EventBusUtil;
import app.common.core.event.EventMessage;
import app.board.core.ui.adapter.matting.MattingEditAdapter;

public class MattingEditListFragment extends BaseFragment {
    @BindView(R.id.rv_content)
    RecyclerView mRvContent;
    @BindView(R.id.loading_view)
    LoadingView mLoadingView;

    private MattingEditAdapter adapter;
    private int category;
    private MattingListViewModel viewModel;
    private CenterLayoutManager layoutManager;
    private LiveData<PagedList<MattingBean>> pagedData;

    public static MattingEditListFragment newInstance(int category) {
        Bundle args = new Bundle();
        args.putInt("ARGS_CATEGORY", category);
        MattingEditListFragment fragment = new MattingEditListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_matting_list;
    }

    @Override
    public void onViewCreated(View rootView) {
        super.onViewCreated(rootView);
        EventBusUtil.register(this);
        category = getArguments().getInt("ARGS_CATEGORY");
        // Scoped to the activity, so sibling fragments share one view model and each asks it for
        // its own category.
        viewModel = new ViewModelProvider(requireActivity())
                .get(MattingListViewModel.class);

        layoutManager = new CenterLayoutManager(requireContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvContent.setLayoutManager(layoutManager);
        adapter = new MattingEditAdapter(requireActivity(), category);
        mRvContent.setAdapter(adapter);

        mLoadingView.showLoading();
        pagedData = viewModel.getPagedList(category);
        // The owner is the fragment, not its view, so onDestroyView removes the observer by hand;
        // without that, each recreated view would add another observer to the same LiveData.
        pagedData.observe(this, data -> adapter.submitList(data));
        mLoadingView.setOnReloadListener(new LoadingView.OnReloadListener() {
            @Override
            public void onReload() {
                // No list has been submitted while this is null, so reload then does nothing.
                if (adapter.getCurrentList() != null) {
                    adapter.getCurrentList().getDataSource().invalidate();
                }
            }
        });
    }

    @Subscribe
    public void onLoadData(EventMessage<Integer> eventMessage) {
        // The boxed payload is compared with this fragment's category so events for other
        // categories are dropped, and codes other than 4 and 5 change nothing.
        if (eventMessage.getData() == category) {
            if (eventMessage.getCode() == 4) {
                mLoadingView.showEmpty();
            } else if (eventMessage.getCode() == 5) {
                mLoadingView.hideAll();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        pagedData.removeObservers(this);
        EventBusUtil.unregister(this);
    }
}
