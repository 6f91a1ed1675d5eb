package com.donkingliang.groupedadapter.layoutmanger;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the grouped-adapter library's grid layout manager (only on JitPack, not served):
 * a plain grid of spanCount columns; the adapter it is given has no groups to span.
 */
public class GroupedGridLayoutManager extends GridLayoutManager {
    public GroupedGridLayoutManager(Context context, int spanCount, RecyclerView.Adapter<?> adapter) {
        super(context, spanCount);
    }
}
