/*
 * Wires the type label of a holder in UpGameTypeFilterAdapter to the TextView in its inflated row,
 * and unbind later drops that reference. The constructor has to run before unbind, and a second
 * unbind throws.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class UpGameTypeFilterAdapter$XiaoHaoGameTypeHolder_ViewBinding implements Unbinder {
    public UpGameTypeFilterAdapter.XiaoHaoGameTypeHolder holder;

    @UiThread
    public UpGameTypeFilterAdapter$XiaoHaoGameTypeHolder_ViewBinding(UpGameTypeFilterAdapter.XiaoHaoGameTypeHolder holder, View source) {
        this.holder = holder;

        // The ButterKnife lookup fails at once if the row layout has no view with this id or the
        // view is not a TextView, so a layout change shows up when the holder is built.
        holder.tvXiaoHaoType = Utils.findRequiredViewAsType(source, R.id.tvXiaoHaoType, "field 'tvXiaoHaoType'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UpGameTypeFilterAdapter.XiaoHaoGameTypeHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The field is cleared before the views, so any later unbind call hits the guard above.
        this.holder = null;

        holder.tvXiaoHaoType = null;
    }
}
