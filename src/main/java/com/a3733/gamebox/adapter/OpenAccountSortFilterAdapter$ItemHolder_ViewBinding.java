/*
 * Connects a sort filter group row holder to its title text and its nested list view. The
 * constructor finds both by id in the row view and casts them. Unbind clears both fields and the
 * stored holder, and throws if it is called a second time.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.luhaoming.libraries.widget.HMRecyclerView;

import com.a3733.gamebox.R;

public class OpenAccountSortFilterAdapter$ItemHolder_ViewBinding implements Unbinder {
    public OpenAccountSortFilterAdapter.ItemHolder target;

    @UiThread
    public OpenAccountSortFilterAdapter$ItemHolder_ViewBinding(OpenAccountSortFilterAdapter.ItemHolder target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        // The nested list must be an HMRecyclerView because the holder gives it a grid layout and
        // its own adapter.
        target.rv = Utils.findRequiredViewAsType(source, R.id.sort_inner_rv, "field 'rv'", HMRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OpenAccountSortFilterAdapter.ItemHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.rv = null;
    }
}
