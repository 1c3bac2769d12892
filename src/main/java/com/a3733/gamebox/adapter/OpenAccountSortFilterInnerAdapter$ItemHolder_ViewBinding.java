/*
 * Connects an option cell holder to its single name text view. The constructor finds the view by
 * id in the cell and casts it to TextView. Unbind clears that field and the stored holder, and
 * calling unbind again throws.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class OpenAccountSortFilterInnerAdapter$ItemHolder_ViewBinding implements Unbinder {
    public OpenAccountSortFilterInnerAdapter.ItemHolder target;

    @UiThread
    public OpenAccountSortFilterInnerAdapter$ItemHolder_ViewBinding(OpenAccountSortFilterInnerAdapter.ItemHolder target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OpenAccountSortFilterInnerAdapter.ItemHolder target = this.target;
        // A null target here means unbind has already run on this binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
    }
}
