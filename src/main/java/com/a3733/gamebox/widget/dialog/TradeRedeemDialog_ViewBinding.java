/*
 * Assigns TradeRedeemDialog's four bound TextViews by id under a source view, and clears them in
 * unbind. The one-argument constructor searches the window's decor view. Each lookup is required
 * and type-checked, so a missing view, or a view of the wrong type, fails while this object is
 * being built.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class TradeRedeemDialog_ViewBinding implements Unbinder {
    public TradeRedeemDialog target;

    @UiThread
    public TradeRedeemDialog_ViewBinding(TradeRedeemDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TradeRedeemDialog_ViewBinding(TradeRedeemDialog target, View source) {
        this.target = target;

        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
        target.tvSure = Utils.findRequiredViewAsType(source, R.id.tvSure, "field 'tvSure'", TextView.class);
        target.tvRedeemPrice = Utils.findRequiredViewAsType(source, R.id.tvRedeemPrice, "field 'tvRedeemPrice'", TextView.class);
        target.tvText1 = Utils.findRequiredViewAsType(source, R.id.tvText1, "field 'tvText1'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TradeRedeemDialog target = this.target;
        // Calling unbind a second time throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the dialog's view fields are null, and any click handler that still reads
        // them would throw.
        target.tvCancel = null;
        target.tvSure = null;
        target.tvRedeemPrice = null;
        target.tvText1 = null;
    }
}
