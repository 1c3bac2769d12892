/*
 * Connects a CommonTopImageDialog to its layout. It assigns tvMsg, btnCancel, btnCommit and
 * viewLine, and puts debounced listeners on the two buttons that forward to the dialog's onClick.
 * viewLine is looked up last and gets no listener. unbind nulls the four dialog fields, then
 * detaches both listeners through the saved view references, and it throws on a second call.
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

public class CommonTopImageDialog_ViewBinding implements Unbinder {
    public CommonTopImageDialog target;

    public View btnCancelView;
    public View btnCommitView;

    @UiThread
    public CommonTopImageDialog_ViewBinding(CommonTopImageDialog target) {
        // The lookup root is the window's decor view, so the dialog's content must be set before
        // this is used.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommonTopImageDialog_ViewBinding(final CommonTopImageDialog target, View source) {
        this.target = target;

        View view;
        // Required lookups throw IllegalStateException, naming the field in the description, when
        // an id is missing or has the wrong view type.
        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onClick'");
        target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", TextView.class);
        btnCancelView = view;
        // The debouncing listener ignores clicks until its re-enable runs on the main thread, then
        // forwards to the dialog. The dialog's own fast-click check is applied again inside
        // onClick.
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
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        CommonTopImageDialog target = this.target;
        // target is nulled on the first unbind, so a repeated call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMsg = null;
        target.btnCancel = null;
        target.btnCommit = null;
        target.viewLine = null;

        // Removing the listeners drops the anonymous classes that hold target, so the views stop
        // referencing the dialog.
        btnCancelView.setOnClickListener(null);
        btnCancelView = null;
        btnCommitView.setOnClickListener(null);
        btnCommitView = null;
    }
}
