/*
 * Binds GetCouponDialog's title and description texts, coupon list, close icon and claim button
 * from a source view, and nulls each of them on unbind. unbind clears target first, so a repeated
 * call throws instead of touching the fields again.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.luhaoming.libraries.widget.HMRecyclerView;

import com.a3733.gamebox.R;

public class GetCouponDialog_ViewBinding implements Unbinder {
    public GetCouponDialog target;

    @UiThread
    public GetCouponDialog_ViewBinding(GetCouponDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GetCouponDialog_ViewBinding(GetCouponDialog target, View source) {
        this.target = target;

        // Lookups run in this order. The first missing or mistyped id throws, which leaves the
        // later fields unassigned.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", HMRecyclerView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
        target.btnGet = Utils.findRequiredViewAsType(source, R.id.btnGet, "field 'btnGet'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GetCouponDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvDesc = null;
        target.recyclerView = null;
        target.ivClose = null;
        target.btnGet = null;
    }
}
