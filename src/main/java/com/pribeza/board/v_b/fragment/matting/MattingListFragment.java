/*
 * Shows one category of matting items in a two-column grid, fed by paged data from a view model
 * shared across the activity. The category comes from the arguments bundle written by newInstance
 * and selects both the paged list and which bus events apply. The loading overlay starts in its
 * loading state; bus events for this category switch it to empty or hide it, and its reload action
 * invalidates the current data source. Bus registration in onViewCreated is paired with
 * unregistration in onDestroyView.
 */
package com.pribeza.board.v_b.fragment.matting;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pribeza.board.model.matting.MattingBean;
import com.pribeza.board.v_b.widget.LoadingView;

import org.greenrobot.eventbus.Subscribe;

import app.matting.MattingListViewModel;

import tp.ican.board.R;

import com.lib.common.base.BaseFragment;
import app.common.core.event.EventBusUtil;
import app.common.core.event.EventMessage;
import app.board.core.ui.adapter.matting.MattingGridAdapter;

public class MattingListFragment extends BaseFragment {
    @BindView(R.id.rv_content)
    RecyclerView mRvContent;
    @BindView(R.id.loading_view)
    LoadingView mLoadingView;

    private MattingGridAdapter adapter;
    private int category;
    private LiveData<PagedList<MattingBean>> pagedData;
    private MattingListViewModel viewModel;

    public static MattingListFragment newInstance(int category) {
        Bundle args = new Bundle();
        args.putInt("ARGS_CATEGORY", category);
        MattingListFragment fragment = new MattingListFragment();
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
        // Scoped to the activity, so all category fragments share one instance.
        viewModel = new ViewModelProvider(requireActivity())
                .get(MattingListViewModel.class);

        mRvContent.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        adapter = new MattingGridAdapter(requireActivity(), category);
        mRvContent.setAdapter(adapter);

        mLoadingView.showLoading();
        pagedData = viewModel.getPagedList(category);
        // Tied to the view's lifecycle, so the observer is dropped automatically when the view is
        // destroyed.
        pagedData.observe(getViewLifecycleOwner(), data -> adapter.submitList(data));
        mLoadingView.setOnReloadListener(new LoadingView.OnReloadListener() {
            @Override
            public void onReload() {
                // Null until the first list is submitted, in which case reload does nothing.
                if (adapter.getCurrentList() != null) {
                    adapter.getCurrentList().getDataSource().invalidate();
                }
            }
        });
    }

    @Subscribe
    public void onLoadData(EventMessage<Integer> eventMessage) {
        // Events for other categories, and codes besides 4 and 5, leave the overlay unchanged.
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
        EventBusUtil.unregister(this);
    }
}
