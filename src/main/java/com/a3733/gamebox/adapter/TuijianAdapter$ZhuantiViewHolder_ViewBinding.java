/*
 * Connects the topic row's more button and horizontal list to their views by id; unbind later
 * clears both fields along with its own holder reference, and throws if called again.
 */
package com.a3733.gamebox.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class TuijianAdapter$ZhuantiViewHolder_ViewBinding implements Unbinder {
    public TuijianAdapter.ZhuantiViewHolder holder;

    @UiThread
    public TuijianAdapter$ZhuantiViewHolder_ViewBinding(TuijianAdapter.ZhuantiViewHolder holder, View source) {
        this.holder = holder;

        // The more button is kept as a plain View, so any view class under this id satisfies the
        // lookup, while the list must be a RecyclerView.
        holder.btnMore = Utils.findRequiredView(source, R.id.btnMore, "field 'btnMore'");
        holder.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TuijianAdapter.ZhuantiViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        holder.btnMore = null;
        holder.recyclerView = null;
    }
}
