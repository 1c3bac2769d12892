/*
 * Connects ZhuanyouDetailActivity's annotated fields to the views in its layout. The constructor
 * looks up each view by id under a root view and assigns it to the matching package-private field.
 * unbind later sets every one of those fields to null. The binding holds its target until unbind,
 * and unbind may run only once.
 */
package com.a3733.gamebox.ui.zhuanyou;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class ZhuanyouDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, which marks the binding as cleared.
     */
    public ZhuanyouDetailActivity target;

    @UiThread
    public ZhuanyouDetailActivity_ViewBinding(ZhuanyouDetailActivity target) {
        // Without an explicit root, the search covers the activity's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZhuanyouDetailActivity_ViewBinding(ZhuanyouDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the root or the view has a
        // different type. The quoted field description is used in that error message.
        target.ll_sumCount = Utils.findRequiredViewAsType(source, R.id.ll_sumCount, "field 'll_sumCount'", LinearLayout.class);

        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);

        target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tvDescribe, "field 'tvDescribe'", TextView.class);
        target.tvConsumeChargePoint = Utils.findRequiredViewAsType(source, R.id.tvConsumeChargePoint, "field 'tvConsumeChargePoint'", TextView.class);

        target.tvEncourageMent = Utils.findRequiredViewAsType(source, R.id.tvEncourageMent, "field 'tvEncourageMent'", TextView.class);
        target.tvCondition = Utils.findRequiredViewAsType(source, R.id.tvCondition, "field 'tvCondition'", TextView.class);

        target.tvSumCount = Utils.findRequiredViewAsType(source, R.id.tvSumCount, "field 'tvSumCount'", TextView.class);

        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tvAccount, "field 'tvAccount'", TextView.class);
        target.tvAreaServer = Utils.findRequiredViewAsType(source, R.id.tvAreaServer, "field 'tvAreaServer'", TextView.class);
        target.tvRoleName = Utils.findRequiredViewAsType(source, R.id.tvRoleName, "field 'tvRoleName'", TextView.class);
        target.tvRoleId = Utils.findRequiredViewAsType(source, R.id.tvRoleId, "field 'tvRoleId'", TextView.class);
        target.tvQq = Utils.findRequiredViewAsType(source, R.id.tvQq, "field 'tvQq'", TextView.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        ZhuanyouDetailActivity target = this.target;
        // A second unbind fails here instead of quietly nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every bound field leaves the activity holding no references to its views once
        // it is unbound.
        target.ll_sumCount = null;

        target.ivIcon = null;
        target.tvTitle = null;
        target.tvStatus = null;

        target.tvDescribe = null;
        target.tvConsumeChargePoint = null;
        target.tvEncourageMent = null;
        target.tvCondition = null;

        target.tvSumCount = null;

        target.tvAccount = null;
        target.tvAreaServer = null;
        target.tvRoleName = null;
        target.tvRoleId = null;
        target.tvQq = null;
    }
}
