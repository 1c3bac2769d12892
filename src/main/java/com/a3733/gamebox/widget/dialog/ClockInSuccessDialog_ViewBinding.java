/*
 * Attaches ClockInSuccessDialog's two text fields and its three click targets (tvMsg, tvCommit and
 * ivClose), all routed to the dialog's onClick, and detaches them again in unbind.
 * ButterKnife.bind in the dialog's constructor builds it with the inflated content view as the
 * source. The one-argument constructor would search the window decor view instead. Each clickable
 * view is stored so unbind can clear its listener, and a second unbind throws.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class ClockInSuccessDialog_ViewBinding implements Unbinder {
    public ClockInSuccessDialog target;

    public View tvMsgView;
    public View tvCommitView;
    public View ivCloseView;

    @UiThread
    public ClockInSuccessDialog_ViewBinding(ClockInSuccessDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClockInSuccessDialog_ViewBinding(final ClockInSuccessDialog target, View source) {
        this.target = target;

        // The lookup throws if the id is absent, and this description names the field and method
        // in the error.
        View view = Utils.findRequiredView(source, R.id.tvMsg, "field 'tvMsg' and method 'onClick'");
        target.tvMsg = Utils.castView(view, R.id.tvMsg, "field 'tvMsg'", TextView.class);
        tvMsgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvCommit, "field 'tvCommit' and method 'onClick'");
        target.tvCommit = Utils.castView(view, R.id.tvCommit, "field 'tvCommit'", TextView.class);
        tvCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // ivClose is only a click target; the dialog has no field for it.
        view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClick'");
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ClockInSuccessDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled first, so the check above catches a repeated unbind.
        this.target = null;

        target.tvMsg = null;
        target.tvCommit = null;

        tvMsgView.setOnClickListener(null);
        tvMsgView = null;
        tvCommitView.setOnClickListener(null);
        tvCommitView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
    }
}
