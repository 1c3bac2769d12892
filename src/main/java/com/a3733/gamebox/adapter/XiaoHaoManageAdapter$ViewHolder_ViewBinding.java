/*
 * Attaches the nine views of XiaoHaoManageAdapter.ViewHolder, two ImageViews and seven TextViews,
 * to their ids under the item layout. Each lookup checks the view's type and throws if the id is
 * absent. unbind nulls all nine fields and the stored holder, and works once.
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

public class XiaoHaoManageAdapter$ViewHolder_ViewBinding implements Unbinder {
    public XiaoHaoManageAdapter.ViewHolder holder;

    @UiThread
    public XiaoHaoManageAdapter$ViewHolder_ViewBinding(XiaoHaoManageAdapter.ViewHolder holder, View source) {
        // A non-null holder marks the bindings as live for unbind.
        this.holder = holder;
        holder.ivStatus = Utils.findRequiredViewAsType(source, R.id.ivStatus, "field 'ivStatus'", ImageView.class);
        holder.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.ivGameIcon, "field 'ivGameIcon'", ImageView.class);
        holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        holder.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'tvSubTitle'", TextView.class);
        holder.tvNickname = Utils.findRequiredViewAsType(source, R.id.tvNickname, "field 'tvNickname'", TextView.class);
        holder.tvSell = Utils.findRequiredViewAsType(source, R.id.tvSell, "field 'tvSell'", TextView.class);
        holder.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        holder.tvXiaoHaoID = Utils.findRequiredViewAsType(source, R.id.tvXiaoHaoID, "field 'tvXiaoHaoID'", TextView.class);
        holder.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        XiaoHaoManageAdapter.ViewHolder holder = this.holder;
        // Reaching this means the bindings were already cleared by an earlier unbind.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        holder.ivStatus = null;
        holder.ivGameIcon = null;
        holder.tvTitle = null;
        holder.tvSubTitle = null;
        holder.tvNickname = null;
        holder.tvSell = null;
        holder.tvTime = null;
        holder.tvXiaoHaoID = null;
        holder.tvMoney = null;
    }
}
