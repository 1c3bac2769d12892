/*
 * Binds the coupon row holder's nine view fields to children of the inflated row by id, and clears
 * them again on unbind. The constructor looks up each id with ButterKnife's required-view helpers,
 * which fail at construction if a view is absent or, for the typed lookups, has another class.
 * unbind is meant to run once after binding. It drops the holder reference before nulling the
 * fields, so a second call throws.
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

public class CouponNewAdapter$Holder_ViewBinding implements Unbinder {

    public CouponNewAdapter.Holder holder;

    @UiThread
    public CouponNewAdapter$Holder_ViewBinding(CouponNewAdapter.Holder holder, View view) {
        super();

        this.holder = holder;

        holder.tvYuan = Utils.findRequiredViewAsType(view, R.id.tvYuan, "field 'tvYuan'", TextView.class);
        holder.tvMoney = Utils.findRequiredViewAsType(view, R.id.tvMoney, "field 'tvMoney'", TextView.class);
        holder.tvReachMoney = Utils.findRequiredViewAsType(view, R.id.tvReachMoney, "field 'tvReachMoney'", TextView.class);
        holder.tvRemark = Utils.findRequiredViewAsType(view, R.id.tvRemark, "field 'tvRemark'", TextView.class);
        holder.tvPeriod = Utils.findRequiredViewAsType(view, R.id.tvPeriod, "field 'tvPeriod'", TextView.class);
        holder.tvAction = Utils.findRequiredViewAsType(view, R.id.tvAction, "field 'tvAction'", TextView.class);
        holder.tvXhCanUse = Utils.findRequiredViewAsType(view, R.id.tvXhCanUse, "field 'tvXhCanUse'", TextView.class);
        holder.tagView = Utils.findRequiredViewAsType(view, R.id.tagView, "field 'tagView'", ImageView.class);
        // tvUseDetail is looked up without a type check because the holder declares it as a plain
        // View.
        holder.tvUseDetail = Utils.findRequiredView(view, R.id.tvUseDetail, "field 'tvUseDetail'");
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponNewAdapter.Holder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the reference first is what makes a repeated unbind reach the exception above.
        this.holder = null;

        holder.tvYuan = null;
        holder.tvMoney = null;
        holder.tvReachMoney = null;
        holder.tvRemark = null;
        holder.tvPeriod = null;
        holder.tvAction = null;
        holder.tvXhCanUse = null;
        holder.tagView = null;
        holder.tvUseDetail = null;
    }

}
