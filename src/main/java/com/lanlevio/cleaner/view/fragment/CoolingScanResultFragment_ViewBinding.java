/*
 * Binds the list and the cooling button of CoolingScanResultFragment, and sends button clicks to
 * its onClick method. The button view is kept so unbind can detach its listener. unbind clears
 * both fields and the listener, and throws if it is called twice.
 */
package com.lanlevio.cleaner.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tp.ican.board.R;

public class CoolingScanResultFragment_ViewBinding implements Unbinder {
    private CoolingScanResultFragment target;
    /**
     * Kept because target.mBtnCooling is nulled during unbind, and the listener still has to be
     * removed from the same view afterwards.
     */
    private View viewBtnCooling;

    @UiThread
    public CoolingScanResultFragment_ViewBinding(final CoolingScanResultFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);

        View view = Utils.findRequiredView(source, R.id.btn_cooling, "field 'mBtnCooling' and method 'onClick'");
        target.mBtnCooling = Utils.castView(view, R.id.btn_cooling, "field 'mBtnCooling'", TextView.class);
        viewBtnCooling = view;
        // The debouncing listener drops clicks that arrive in quick succession before passing the
        // view to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CoolingScanResultFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mBtnCooling = null;

        // Detaching the listener stops a click after unbind from reaching a fragment whose views
        // are gone.
        viewBtnCooling.setOnClickListener(null);
        viewBtnCooling = null;
    }
}
