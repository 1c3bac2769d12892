/*
 * Attaches tvTitle and ivDelete of XiaoHaoGameSearchAdapter.ViewHolder to the views with those ids
 * under the item layout, throwing if either is absent. unbind nulls both fields and the stored
 * holder.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class XiaoHaoGameSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
    public XiaoHaoGameSearchAdapter.ViewHolder holder;

    @UiThread
    public XiaoHaoGameSearchAdapter$ViewHolder_ViewBinding(XiaoHaoGameSearchAdapter.ViewHolder holder, View source) {
        this.holder = holder;
        holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        holder.ivDelete = Utils.findRequiredViewAsType(source, R.id.ivDelete, "field 'ivDelete'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        XiaoHaoGameSearchAdapter.ViewHolder holder = this.holder;
        // The stored holder doubles as the bound flag, so a second unbind throws here.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        holder.tvTitle = null;
        holder.ivDelete = null;
    }
}
