package com.baidu.searchbox.reader.litereader.view.litemenu;

import android.content.Context;
import android.widget.TextView;

import com.baidu.searchbox.reader.view.BMenuView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the lite reader's menu: switches (night mode, large text) whose keys make up the
 * selection. A tap toggles its key and reports the new selection; apply and update mark the
 * switches of a given selection.
 */
public class NADefaultMenuView extends BMenuView {
    public interface OnMenuSelectListener {
        void onMenuSelected(List<String> selectedItems);
    }

    public static final String[] KEYS = {"night", "large_text"};
    public final List<String> selection = new ArrayList<>();
    public final List<TextView> switches = new ArrayList<>();
    public OnMenuSelectListener selectListener;
    public OnMenuDismissListener dismissListener;
    public OnMenuVisibilityListener visibilityListener;

    public NADefaultMenuView(Context context) {
        super(context);
        switches.add(addEntry(0, "夜间模式"));
        switches.add(addEntry(1, "大字号"));
    }

    @Override
    public void onEntryClick(int id) {
        if (!selection.remove(KEYS[id])) {
            selection.add(KEYS[id]);
        }
        updateMenu(new ArrayList<>(selection));
        if (selectListener != null) {
            selectListener.onMenuSelected(new ArrayList<>(selection));
        }
    }

    public void setOnMenuSelectListener(OnMenuSelectListener listener) {
        this.selectListener = listener;
    }

    public void setOnMenuDismissListener(OnMenuDismissListener listener) {
        this.dismissListener = listener;
    }

    public void setOnMenuVisibilityListener(OnMenuVisibilityListener listener) {
        this.visibilityListener = listener;
    }

    /** The selection saved earlier, applied when the reader opens. */
    public void applyMenu(List<String> saved) {
        updateMenu(saved);
    }

    public void updateMenu(List<String> selected) {
        if (selected != selection) {
            selection.clear();
            selection.addAll(selected);
        }
        for (int i = 0; i < KEYS.length; i++) {
            switches.get(i).setSelected(selection.contains(KEYS[i]));
        }
    }

    @Override
    public void show() {
        super.show();
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(true);
        }
    }

    @Override
    public void hide() {
        super.hide();
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(false);
        }
    }

    /** Closes the menu on behalf of source (1: the read-aloud panel goes too). */
    public void dismiss(int source) {
        super.hide();
        if (dismissListener != null) {
            dismissListener.onDismiss(source);
        }
    }
}
