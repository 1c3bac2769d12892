/*
 * Wires the coupon tip dialog's fields to views by id and routes clicks on the confirm and cancel
 * views to its onClick. unbind undoes all of this. The one-argument constructor searches the
 * dialog window's decor view. Every lookup is required, so a layout missing any of the four ids
 * makes ButterKnife throw during binding.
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
import com.a3733.gamebox.download.DownloadButton;

public class UpCouponCenterTipDialog_ViewBinding implements Unbinder {
    public UpCouponCenterTipDialog target;

    /**
     * The raw clickable views are kept so that unbind can remove their listeners after the typed
     * fields are nulled.
     */
    public View btnView;
    public View btnCancelView;

    @UiThread
    public UpCouponCenterTipDialog_ViewBinding(UpCouponCenterTipDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpCouponCenterTipDialog_ViewBinding(final UpCouponCenterTipDialog target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        View view;
        btnView = view = Utils.findRequiredView(source, R.id.tv_btn, "field 'btn' and method 'onClick'");
        target.btn = Utils.castView(view, R.id.tv_btn, "field 'btn'", TextView.class);
        // DebouncingOnClickListener filters rapid repeat clicks before they reach onClick, on top
        // of the dialog's own isFastClick check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.mDownloadButton = Utils.findRequiredViewAsType(source, R.id.mDownloadButton, "field 'mDownloadButton'", DownloadButton.class);
        // The cancel view has no field on the dialog; it is looked up only to attach the click
        // listener.
        btnCancelView = view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        UpCouponCenterTipDialog target = this.target;
        // Bindings can be cleared once; a second unbind throws because target was nulled the first
        // time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvContent = null;
        target.btn = null;
        target.mDownloadButton = null;

        btnView.setOnClickListener(null);
        btnView = null;
        btnCancelView.setOnClickListener(null);
        btnCancelView = null;
    }
}
