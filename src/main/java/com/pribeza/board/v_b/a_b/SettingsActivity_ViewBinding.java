/*
 * Binds SettingsActivity's header and recycler list from its layout into the activity's fields,
 * and clears them again in unbind. Both lookups are required, so a layout missing tool_bar or
 * recycler_view makes the constructor throw.
 */
package com.pribeza.board.v_b.a_b;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribeza.board.v_b.widget.CommonHeaderView;

import tp.ican.board.R;

public class SettingsActivity_ViewBinding implements Unbinder {
    public SettingsActivity target;

    @UiThread
    public SettingsActivity_ViewBinding(SettingsActivity settingsActivity, View view) {
        this.target = settingsActivity;
        settingsActivity.mHeaderView = Utils.findRequiredViewAsType(view, R.id.tool_bar, "field 'mHeaderView'", CommonHeaderView.class);
        settingsActivity.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        SettingsActivity settingsActivity = this.target;
        // target also serves as the bound flag: after the first unbind it is null, and any later
        // call throws.
        if (settingsActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        settingsActivity.mHeaderView = null;
        settingsActivity.mRecyclerView = null;
    }
}
