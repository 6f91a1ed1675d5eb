package com.baidu.searchbox.reader.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Stand-in for the reader's base menu panel: a bar of entries at the bottom of the page. An entry
 * reports its id to the click listener; show and hide report to the animation listeners, and the
 * one-shot internal listener is told once the panel is hidden.
 */
public class BMenuView extends RelativeLayout {
    public interface IAnimationListener {
        void onMenuAnimationEnd(BMenuView menu, boolean shown);
    }

    public interface InternalAnimationListener {
        void onMenuHidden(BMenuView menu);
    }

    public interface OnMenuClickListener {
        void onMenuClick(int id);
    }

    public interface OnReloadListener {
        void onReload();
    }

    public interface OnMenuDismissListener {
        void onDismiss(int source);
    }

    public interface OnMenuVisibilityListener {
        void onVisibilityChanged(boolean visible);
    }

    public enum MenuAlphaMode { Day, Night }

    public final LinearLayout entries;
    public IAnimationListener animationListener;
    public InternalAnimationListener internalAnimationListener;
    public OnMenuClickListener clickListener;

    public BMenuView(Context context) {
        super(context);
        entries = new LinearLayout(context);
        entries.setBackgroundColor(0xFFFFFFFF);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        addView(entries, params);
        setVisibility(GONE);
    }

    public TextView addEntry(final int id, String label) {
        TextView entry = new TextView(getContext());
        entry.setText(label);
        entry.setGravity(Gravity.CENTER);
        entry.setPadding(0, 32, 0, 32);
        entry.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onEntryClick(id);
            }
        });
        entries.addView(entry, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return entry;
    }

    public void onEntryClick(int id) {
        if (clickListener != null) {
            clickListener.onMenuClick(id);
        }
    }

    public void setMenuClickListener(OnMenuClickListener listener) {
        this.clickListener = listener;
    }

    public void setMenuAnimationListener(IAnimationListener listener) {
        this.animationListener = listener;
    }

    public void setMenuInternalAnimationListener(InternalAnimationListener listener) {
        this.internalAnimationListener = listener;
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    public boolean isHidden() {
        return !isShowing();
    }

    public void resetAnimation() {
        clearAnimation();
    }

    public void show() {
        setVisibility(VISIBLE);
        if (animationListener != null) {
            animationListener.onMenuAnimationEnd(this, true);
        }
    }

    public void hide() {
        setVisibility(GONE);
        if (animationListener != null) {
            animationListener.onMenuAnimationEnd(this, false);
        }
        InternalAnimationListener listener = internalAnimationListener;
        internalAnimationListener = null;
        if (listener != null) {
            listener.onMenuHidden(this);
        }
    }
}
