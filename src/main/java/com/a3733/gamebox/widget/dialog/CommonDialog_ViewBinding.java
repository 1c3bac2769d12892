/*
 * Connects a CommonDialog to its layout. It assigns tvMsg, tvTitle, btnCancel and btnCommit, and
 * puts debounced listeners on both buttons that forward to the dialog's onClick. Both buttons are
 * cast to TextView, so the layout may use any TextView subclass for them. unbind clears the
 * dialog's fields and detaches the listeners through the saved view references, and it throws if
 * repeated.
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

public class CommonDialog_ViewBinding implements Unbinder {
    public CommonDialog target;

    public View btnCancelView;
    public View btnCommitView;

    @UiThread
    public CommonDialog_ViewBinding(CommonDialog target) {
        // Uses the window's decor view as the lookup root, so the dialog's content must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommonDialog_ViewBinding(final CommonDialog target, View source) {
        this.target = target;

        View view;
        // Required lookups throw IllegalStateException, quoting the description, when an id is
        // missing or its view is not assignable to the requested type.
        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onClick'");
        target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", TextView.class);
        btnCancelView = view;
        // The debouncing listener drops clicks that arrive before its re-enable is posted back on
        // the main thread, then calls the dialog's onClick with the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnCommit, "field 'btnCommit' and method 'onClick'");
        target.btnCommit = Utils.castView(view, R.id.btnCommit, "field 'btnCommit'", TextView.class);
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
        CommonDialog target = this.target;
        // The first unbind nulls target, so any second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMsg = null;
        target.tvTitle = null;
        target.btnCancel = null;
        target.btnCommit = null;

        // Clearing the listeners drops the anonymous classes that capture target, so the views no
        // longer reference the dialog.
        btnCancelView.setOnClickListener(null);
        btnCancelView = null;
        btnCommitView.setOnClickListener(null);
        btnCommitView = null;
    }
}
