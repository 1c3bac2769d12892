/*
 * Connects the order row holder's view fields to the views of an inflated row, and later releases
 * them. The constructor looks up each of the fourteen ids inside source and stores the result on
 * the holder. unbind sets the same fields back to null. Binding must happen first, and unbind may
 * run only once per binding, because a second call finds target cleared and throws.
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

public class OrderMyAdapter$MyOrderHolder_ViewBinding implements Unbinder {
    /**
     * Holder that receives the views. It becomes null after unbind, which is how a repeated unbind
     * is detected.
     */
    public OrderMyAdapter.MyOrderHolder target;

    @UiThread
    public OrderMyAdapter$MyOrderHolder_ViewBinding(OrderMyAdapter.MyOrderHolder target, View source) {
        this.target = target;

        // viewItem is the only field kept as a plain View, so no type check applies to it. The
        // other lookups also check the found view against the given class. Every lookup here fails
        // with an exception naming the field if the id is absent from source.
        target.viewItem = Utils.findRequiredView(source, R.id.viewItem, "field 'viewItem'");
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tvOriginalPrice, "field 'tvOriginalPrice'", TextView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
        target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tvPayPrice, "field 'tvPayPrice'", TextView.class);
        target.tvPayPriceTip = Utils.findRequiredViewAsType(source, R.id.tvPayPriceTip, "field 'tvPayPriceTip'", TextView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
        target.tvPay = Utils.findRequiredViewAsType(source, R.id.tvPay, "field 'tvPay'", TextView.class);
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.tvMore, "field 'tvMore'", TextView.class);
        target.tvRefundStatus = Utils.findRequiredViewAsType(source, R.id.tvRefundStatus, "field 'tvRefundStatus'", TextView.class);
        target.rlBtn = Utils.findRequiredViewAsType(source, R.id.rlBtn, "field 'rlBtn'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderMyAdapter.MyOrderHolder target = this.target;
        // target is cleared right after this check, so a second unbind call stops here with an
        // exception instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the holder no longer references any of the row's views through
        // its bound fields.
        target.viewItem = null;
        target.ivAvatar = null;
        target.tvName = null;
        target.tvStatus = null;
        target.tvTitle = null;
        target.tvOriginalPrice = null;
        target.tvTips = null;
        target.tvPayPrice = null;
        target.tvPayPriceTip = null;
        target.tvCancel = null;
        target.tvPay = null;
        target.tvMore = null;
        target.tvRefundStatus = null;
        target.rlBtn = null;
    }
}
