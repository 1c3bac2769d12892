/*
 * Wires the seven view fields of a TuijianAdapter game row to the views in its inflated layout,
 * and releases them again. The constructor looks up each view by id under the given root and
 * stores it straight into the holder. unbind drops its own holder reference first and then nulls
 * every field, so a second unbind call throws instead of passing silently.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class TuijianAdapter$GameViewHolder_ViewBinding implements Unbinder {
    public TuijianAdapter.GameViewHolder holder;

    @UiThread
    public TuijianAdapter$GameViewHolder_ViewBinding(TuijianAdapter.GameViewHolder holder, View source) {
        this.holder = holder;

        // Each lookup throws an exception naming the field when the id is missing from the layout
        // or the view is of another class, so a layout change shows up here when the holder is
        // created.
        holder.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
        holder.tvFrom = Utils.findRequiredViewAsType(source, R.id.tvFrom, "field 'tvFrom'", TextView.class);
        holder.tvAD = Utils.findRequiredViewAsType(source, R.id.tvAD, "field 'tvAD'", TextView.class);
        holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        holder.ivCover = Utils.findRequiredViewAsType(source, R.id.ivCover, "field 'ivCover'", ImageView.class);
        holder.layoutCover = Utils.findRequiredViewAsType(source, R.id.layoutCover, "field 'layoutCover'", RelativeLayout.class);
        holder.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'tvSubTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TuijianAdapter.GameViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        holder.ivIcon = null;
        holder.tvFrom = null;
        holder.tvAD = null;
        holder.tvTitle = null;
        holder.ivCover = null;
        holder.layoutCover = null;
        holder.tvSubTitle = null;
    }
}
