/*
 * Binds the SubmitRebateActivity views by id and routes taps on the role-ID help and submit
 * buttons to the activity's onCLick through debouncing listeners. The two clickable views are kept
 * in fields so unbind can detach their listeners as well as clear the target's fields.
 */
package com.a3733.gamebox.ui.fanli;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.InputLayout;

public class SubmitRebateActivity_ViewBinding implements Unbinder {
    public SubmitRebateActivity target;

    /**
     * Hold the two clickable views so unbind can remove their click listeners after the target is
     * released.
     */
    public View viewCheckRoleId;
    public View viewSubmit;

    @UiThread
    public SubmitRebateActivity_ViewBinding(SubmitRebateActivity target) {
        // Searches from the window's decor view, which requires the activity's layout to be set
        // already.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SubmitRebateActivity_ViewBinding(final SubmitRebateActivity target, View source) {
        this.target = target;

        View view;
        target.tvService = Utils.findRequiredViewAsType(source, R.id.tvService, "field 'tvService'", TextView.class);
        target.inputGame = Utils.findRequiredViewAsType(source, R.id.inputGame, "field 'inputGame'", InputLayout.class);
        target.inputGameXiaoHao = Utils.findRequiredViewAsType(source, R.id.inputGameXiaoHao, "field 'inputGameXiaoHao'", InputLayout.class);
        target.inputRoleName = Utils.findRequiredViewAsType(source, R.id.inputRoleName, "field 'inputRoleName'", InputLayout.class);
        target.inputServer = Utils.findRequiredViewAsType(source, R.id.inputServer, "field 'inputServer'", InputLayout.class);
        target.inputRoleId = Utils.findRequiredViewAsType(source, R.id.inputRoleId, "field 'inputRoleId'", InputLayout.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
        // Found once as a plain View, then cast to TextView for the field. The same View also gets
        // the click listener, and the message names both the field and the method.
        view = Utils.findRequiredView(source, R.id.btnCheckRoleId, "field 'btnCheckRoleId' and method 'onCLick'");
        target.btnCheckRoleId = Utils.castView(view, R.id.btnCheckRoleId, "field 'btnCheckRoleId'", TextView.class);
        viewCheckRoleId = view;
        // DebouncingOnClickListener passes the clicked view through, so the switch on view.getId()
        // in onCLick picks the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCLick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onCLick'");
        target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", TextView.class);
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCLick(clicked);
            }
        });
        // Each required lookup throws if its id is missing, so a layout lacking any of these views
        // fails at bind time.
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
        target.etExtra = Utils.findRequiredViewAsType(source, R.id.etExtra, "field 'etExtra'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SubmitRebateActivity target = this.target;
        // A second unbind throws instead of touching views that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvService = null;
        target.inputGame = null;
        target.inputGameXiaoHao = null;
        target.inputRoleName = null;
        target.inputServer = null;
        target.inputRoleId = null;
        target.tvAmount = null;
        target.btnCheckRoleId = null;
        target.btnSubmit = null;
        target.tvTip = null;
        target.etExtra = null;

        // Listeners are removed so the kept views no longer call into the released activity.
        viewCheckRoleId.setOnClickListener(null);
        viewCheckRoleId = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
