/*
 * ButterKnife binding for CheckBirthdayDialog. It finds the text view, close button and check box
 * by id, stores them in the dialog's fields, and sends close-button clicks to the dialog's
 * onClick. The button is also kept here, so that unbind can clear the fields and then remove its
 * listener.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class CheckBirthdayDialog_ViewBinding implements Unbinder {

    public CheckBirthdayDialog target;

    /**
     * Kept only so unbind can remove the click listener set in the constructor.
     */
    public View btnCloseView;

    @UiThread
    public CheckBirthdayDialog_ViewBinding(CheckBirthdayDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CheckBirthdayDialog_ViewBinding(final CheckBirthdayDialog target, View source) {
        this.target = target;

        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);

        View btnClose = Utils.findRequiredView(source, R.id.btnClose, "field 'btnClose' and method 'onClick'");
        target.btnClose = Utils.castView(btnClose, R.id.btnClose, "field 'btnClose'", Button.class);
        btnCloseView = btnClose;
        // DebouncingOnClickListener hands each click to onClick through doClick, and the dialog
        // also filters fast clicks itself.
        btnClose.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cbCheck, "field 'cbCheck'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckBirthdayDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvContent = null;
        target.btnClose = null;
        target.cbCheck = null;

        // Removing the listener stops the button from calling into a dialog whose fields are now
        // null.
        btnCloseView.setOnClickListener(null);
        btnCloseView = null;
    }
}
