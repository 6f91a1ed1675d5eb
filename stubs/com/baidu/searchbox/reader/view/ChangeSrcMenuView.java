package com.baidu.searchbox.reader.view;

import android.content.Context;
import android.widget.TextView;

import java.util.List;

/**
 * Stand-in for the reader's source menu: the chapter title, then one entry per source (its index
 * is the clicked id), or the loading or error line; tapping an error line reloads.
 */
public class ChangeSrcMenuView extends BMenuView {
    public interface OnMenuStateChangeListener {
        void onMenuStateChanged(boolean shown);
    }

    public final TextView titleView;
    public OnMenuStateChangeListener stateListener;
    public OnReloadListener reloadListener;

    public ChangeSrcMenuView(Context context) {
        super(context);
        titleView = new TextView(context);
        addView(titleView);
    }

    public void setMenuStateChangeListener(OnMenuStateChangeListener listener) {
        this.stateListener = listener;
    }

    public void setReloadListener(OnReloadListener listener) {
        this.reloadListener = listener;
    }

    public void setChapterTitle(String title) {
        titleView.setText(title);
    }

    public void loadSources() {
        entries.removeAllViews();
        addEntry(-1, "正在查找来源…");
    }

    public void setSources(List<ChangeSrcAdapter.Item> sources) {
        entries.removeAllViews();
        for (int i = 0; i < sources.size(); i++) {
            addEntry(i, sources.get(i).name);
        }
    }

    public void showError(String message) {
        entries.removeAllViews();
        addEntry(-2, message);
    }

    @Override
    public void onEntryClick(int id) {
        if (id >= 0) {
            super.onEntryClick(id);
        } else if (id == -2 && reloadListener != null) {
            reloadListener.onReload();
        }
    }

    @Override
    public void show() {
        super.show();
        if (stateListener != null) {
            stateListener.onMenuStateChanged(true);
        }
    }

    @Override
    public void hide() {
        super.hide();
        if (stateListener != null) {
            stateListener.onMenuStateChanged(false);
        }
    }
}
