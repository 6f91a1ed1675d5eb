/*
 * Shows the short videos from the activity-scoped ShortVideoViewModel as a three-column grouped
 * grid and lets the user pick which to clean. Each new list from the view model marks every item
 * selected, sets the select-all box and the size label from the summed sizes, and builds a new
 * adapter. The adapter then reports selection changes through onSelectionChanged, which updates
 * the label and the box, while clicks on the box push the choice back into the adapter. The clean
 * button hands off to the host activity, which must be a ShortVideoCleanActivity.
 */
package com.lanlevio.cleaner.view.fragment.shortvideo;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.analytics.event.AnalyticsEvent;
import com.lanlevio.cleaner.logic.viewmodel.ShortVideoViewModel;
import com.lanlevio.cleaner.model.video.VideoItem;
import com.lanlevio.cleaner.view.activity.ShortVideoCleanActivity;
import com.lanlevio.cleaner.view.adapter.ShortVideoAdapter;
import com.donkingliang.groupedadapter.layoutmanger.GroupedGridLayoutManager;
import com.kwad.sdk.R;
import com.lib.common.base.BaseFragment;
import com.lib.common.utils.FileOpenUtils;
import com.lib.common.utils.FileSizeUtils;
import app.base.novel.ad.widget.toast.ToastUtils;

import java.io.File;
import java.util.List;

/**
 * 短视频 - 列表
 */
public class ShortVideoListFragment extends BaseFragment implements ShortVideoAdapter.SelectionListener {

    @BindView(R.id.checkbox)
    CheckBox mCBAllCheck;
    @BindView(tp.ican.board.R.id.rcv)
    RecyclerView mRecyclerView;
    @BindView(tp.ican.board.R.id.tv_clean)
    TextView mTvClean;

    /**
     * Replaced on every list update, so handlers always act on the adapter for the latest list.
     */
    private ShortVideoAdapter adapter;

    public static ShortVideoListFragment newInstance() {
        return new ShortVideoListFragment();
    }

    @OnClick(tp.ican.board.R.id.tv_clean)
    public void onClean() {
        // adapter stays null until the first list arrives. Until then a click
        // does nothing, not even the toast.
        if (adapter != null) {
            if (adapter.isAnySelected()) {
                AnalyticsEvent.track("click_video_clean_btn").send();
                notifyCleanActivity();
            } else {
                ToastUtils.show(
                        getString(tp.ican.board.R.string.video_delete_no_select_tips));
            }
        }
    }

    /**
     * The host is cast directly, so this fragment throws ClassCastException if placed in any other
     * activity.
     */
    private void notifyCleanActivity() {
        ((ShortVideoCleanActivity) getActivity()).refreshCleanState();
    }

    @Override
    protected void onViewCreated(View root) {
        super.onViewCreated(root);

        // Scoped to the activity, so this fragment receives the same view model instance as the
        // activity and its other fragments.
        ShortVideoViewModel viewModel =
                new ViewModelProvider(getActivity()).get(ShortVideoViewModel.class);
        // Tied to the view lifecycle, so updates stop once the view is destroyed and the latest
        // list is delivered again when it is recreated.
        viewModel.videos.observe(getViewLifecycleOwner(), new Observer<List<VideoItem>>() {
            @Override
            public void onChanged(List<VideoItem> videoItems) {
                // Example: two items of sizes 300 and 700 give totalSize 1000, so the box is
                // checked and 1000 is formatted into the label.
                long totalSize = 0;
                for (VideoItem item : videoItems) {
                    totalSize = totalSize + item.getSize();
                    item.setSelected(true);
                }
                // A list whose sizes add up to zero, including an empty list, shows an unchecked
                // box and a zero total.
                if (totalSize != 0) {
                    setAllChecked(true);
                    showTotalSize(totalSize);
                    setupRecyclerView(videoItems);
                } else {
                    setAllChecked(false);
                    showTotalSize(0);
                    setupRecyclerView(videoItems);
                }
            }
        });

        mCBAllCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter != null) {
                    // The box has already toggled when onClick runs, so isChecked is the new
                    // state: checked shows the adapter's full total, unchecked shows zero.
                    showTotalSize(mCBAllCheck.isChecked() ? adapter.getTotalSize() : 0);
                    adapter.setAllSelected(mCBAllCheck.isChecked());
                }
            }
        });
    }

    private void setupRecyclerView(List<VideoItem> videoItems) {
        // Each update builds a new adapter and replaces the previous one.
        adapter = new ShortVideoAdapter(getActivity(), videoItems);
        GroupedGridLayoutManager gridLayoutManager = new GroupedGridLayoutManager(getActivity(), 3, adapter);

        // Item animations are turned off, so selection changes redraw cells without the default
        // change animation.
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(adapter);
        adapter.setSelectionListener(this);
    }

    private void showTotalSize(long size) {
        mTvClean.setText(getString(tp.ican.board.R.string.cleaner_delete_size, FileSizeUtils.formatSize(size)));
    }

    private void setAllChecked(boolean checked) {
        mCBAllCheck.setChecked(checked);
    }

    @Override
    public void onSelectionChanged(boolean allSelected, long totalSize) {
        showTotalSize(totalSize);
        setAllChecked(allSelected);
    }

    @Override
    public void openVideo(String path) {
        File file = new File(path);
        // The type is fixed at video/mp4 whatever the file's extension.
        FileOpenUtils.openFile(getActivity(), file, "video/mp4",".to.fileprovider");
    }

    @Override
    protected int getLayoutId() {
        return tp.ican.board.R.layout.fragment_short_video_list;
    }
}
