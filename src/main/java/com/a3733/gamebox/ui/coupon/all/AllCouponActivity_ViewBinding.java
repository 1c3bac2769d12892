/*
 * Binds AllCouponActivity's single @BindView field, ivTopBg, from the activity's decor view or a
 * given root, and clears it on unbind. A second unbind throws, because target is nulled first.
 */
package com.a3733.gamebox.ui.coupon.all;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class AllCouponActivity_ViewBinding implements Unbinder {
    public AllCouponActivity target;

    @UiThread
    public AllCouponActivity_ViewBinding(AllCouponActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AllCouponActivity_ViewBinding(AllCouponActivity target, View source) {
        this.target = target;

        // Fails at bind time if the layout has no ivTopBg or if that view is not an ImageView.
        target.ivTopBg = Utils.findRequiredViewAsType(source, R.id.ivTopBg, "field 'ivTopBg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AllCouponActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTopBg = null;
    }
}
