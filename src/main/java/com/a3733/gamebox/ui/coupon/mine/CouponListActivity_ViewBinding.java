/*
 * Connects CouponListActivity's annotated fields to views in the given root. Each lookup fails
 * through Utils when the view is missing. For tvTip and rlXiaoHao it also installs a
 * DebouncingOnClickListener that forwards to target.onClick, and keeps the view in a field so
 * unbind can remove that listener. unbind clears every field and throws if it is called a second
 * time.
 */
package com.a3733.gamebox.ui.coupon.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.RadiusTextView;

public class CouponListActivity_ViewBinding implements Unbinder {
    @UiThread
    public CouponListActivity_ViewBinding(CouponListActivity target) {
        // Searches the window's decor view, so the activity's layout must already be set or the
        // required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CouponListActivity_ViewBinding(final CouponListActivity target, View source) {
        this.target = target;

        View view;
        target.layoutContainer = Utils.findRequiredView(source, R.id.layoutContainer, "field 'layoutContainer'");
        target.rvContainer = Utils.findRequiredView(source, R.id.rvContainer, "field 'rvContainer'");
        target.ivClose = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose'");
        target.btnDesc = Utils.findRequiredView(source, R.id.btnDesc, "field 'btnDesc'");
        target.clWeekMonth = Utils.findRequiredView(source, R.id.clWeekMonth, "field 'clWeekMonth'");
        target.tvAllReceive = Utils.findRequiredViewAsType(source, R.id.tvAllReceive, "field 'tvAllReceive'",
                RadiusTextView.class);
        target.llAllReceive = Utils.findRequiredViewAsType(source, R.id.llAllReceive, "field 'llAllReceive'",
                LinearLayout.class);
        target.bottomLine = Utils.findRequiredView(source, R.id.bottomLine, "field 'bottomLine'");
        target.viewStatusBar = Utils.findRequiredView(source, R.id.viewStatusBar, "field 'viewStatusBar'");
        // The same view serves both as the tvTip field and as a click source; castView checks that
        // it is a TextView.
        view = Utils.findRequiredView(source, R.id.tvTip, "field 'tvTip' and method 'onClick'");
        target.tvTip = Utils.castView(view, R.id.tvTip, "field 'tvTip'",
                TextView.class);
        // Kept so unbind can detach the listener from this exact view.
        onClickView2131299932 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvXiaoHao = Utils.findRequiredViewAsType(source, R.id.tvXiaoHao, "field 'tvXiaoHao'",
                TextView.class);
        view = Utils.findRequiredView(source, R.id.rlXiaoHao, "field 'rlXiaoHao' and method 'onClick'");
        target.rlXiaoHao = Utils.castView(view, R.id.rlXiaoHao, "field 'rlXiaoHao'",
                RelativeLayout.class);
        onClickView2131298792 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponListActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutContainer = null;
        target.rvContainer = null;
        target.ivClose = null;
        target.btnDesc = null;
        target.clWeekMonth = null;
        target.tvAllReceive = null;
        target.llAllReceive = null;
        target.bottomLine = null;
        target.viewStatusBar = null;
        target.tvTip = null;
        target.tvXiaoHao = null;
        target.rlXiaoHao = null;

        // Removes both click listeners so the views no longer reference the activity.
        onClickView2131299932.setOnClickListener(null);
        onClickView2131299932 = null;
        onClickView2131298792.setOnClickListener(null);
        onClickView2131298792 = null;
    }

    public CouponListActivity target;

    public View onClickView2131299932;

    public View onClickView2131298792;
}
