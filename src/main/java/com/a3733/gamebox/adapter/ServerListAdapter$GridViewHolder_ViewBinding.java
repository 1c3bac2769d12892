/*
 * Wires a grid row's holder to its views: the constructor finds seven views in the inflated row by
 * id, checks each one's type and stores it into the matching holder field, and unbind later clears
 * those fields. The constructor is meant for the UI thread, and unbind may run only once per
 * binding.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class ServerListAdapter$GridViewHolder_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can clear the same holder; it is set to null on the first unbind, which marks
     * the binding as spent.
     */
    public ServerListAdapter.GridViewHolder target;

    @UiThread
    public ServerListAdapter$GridViewHolder_ViewBinding(ServerListAdapter.GridViewHolder target, View source) {
        this.target = target;

        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.ivGameIcon, "field 'ivGameIcon'", ImageView.class);
        target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tvGameName, "field 'tvGameName'", TextView.class);
        target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'tvSubTitle'", TextView.class);
        target.layoutTag = Utils.findRequiredViewAsType(source, R.id.layoutTag, "field 'layoutTag'", LinearLayout.class);
        target.tvServerName = Utils.findRequiredViewAsType(source, R.id.tvServerName, "field 'tvServerName'", TextView.class);
        target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tvDiscount, "field 'tvDiscount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ServerListAdapter.GridViewHolder target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTime = null;
        target.ivGameIcon = null;
        target.tvGameName = null;
        target.tvSubTitle = null;
        target.layoutTag = null;
        target.tvServerName = null;
        target.tvDiscount = null;
    }
}
