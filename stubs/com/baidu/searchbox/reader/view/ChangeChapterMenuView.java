package com.baidu.searchbox.reader.view;

import android.content.Context;

/** Stand-in for the reader's chapter menu: previous (0) and next (1) chapter, and a reload. */
public class ChangeChapterMenuView extends BMenuView {
    public OnReloadListener reloadListener;

    public ChangeChapterMenuView(Context context) {
        super(context);
        addEntry(0, "上一章");
        addEntry(1, "下一章");
        addEntry(2, "刷新");
    }

    @Override
    public void onEntryClick(int id) {
        if (id == 2) {
            if (reloadListener != null) {
                reloadListener.onReload();
            }
        } else {
            super.onEntryClick(id);
        }
    }

    public void setReloadListener(OnReloadListener listener) {
        this.reloadListener = listener;
    }
}
