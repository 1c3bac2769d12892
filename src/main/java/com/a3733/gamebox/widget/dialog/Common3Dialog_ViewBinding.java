/*
 * Connects a Common3Dialog to its layout. It fills tvMsg, tvTitle, btnCancel, line and btnCommit
 * from the view tree and puts debounced listeners on both buttons, each forwarding to the dialog's
 * onClick. line is only assigned and never gets a listener. unbind nulls every dialog field, then
 * detaches both listeners through the binding's saved view references. It throws if called a
 * second time.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class Common3Dialog_ViewBinding implements Unbinder {
    public Common3Dialog target;

    public View btnCancelView;
    public View btnCommitView;

    @UiThread
    public Common3Dialog_ViewBinding(Common3Dialog target) {
        // The decor view is the lookup root, so the window content must be set before this
        // constructor is used.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Common3Dialog_ViewBinding(final Common3Dialog target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException, naming the field in the description,
        // if the id is missing or the view has the wrong type.
        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onClick'");
        target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
        btnCancelView = view;
        // Butter Knife's debouncing listener ignores further clicks until its re-enable runs on
        // the main thread, then forwards the click to the dialog. The dialog's onClick adds its
        // own fast-click check on top.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        view = Utils.findRequiredView(source, R.id.btnCommit, "field 'btnCommit' and method 'onClick'");
        target.btnCommit = Utils.castView(view, R.id.btnCommit, "field 'btnCommit'", Button.class);
        btnCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Common3Dialog target = this.target;
        // target was cleared by the first unbind, so calling unbind again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMsg = null;
        target.tvTitle = null;
        target.btnCancel = null;
        target.line = null;
        target.btnCommit = null;

        // Detaching the listeners stops the views from keeping the dialog reachable through the
        // anonymous classes that capture target.
        btnCancelView.setOnClickListener(null);
        btnCancelView = null;
        btnCommitView.setOnClickListener(null);
        btnCommitView = null;
    }
}
