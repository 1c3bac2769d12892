/*
 * Connects a Common2Dialog to its layout. The two-argument constructor looks up tvMsg and button
 * by resource id and stores them in the dialog's fields. It also attaches debounced click
 * listeners to button and ivClose, and both forward to the dialog's onClick. The binding keeps its
 * own references to the clicked views so that unbind can detach their listeners later, and unbind
 * may run only once per binding.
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

public class Common2Dialog_ViewBinding implements Unbinder {
    public Common2Dialog target;

    public View buttonView;
    public View ivCloseView;

    @UiThread
    public Common2Dialog_ViewBinding(Common2Dialog target) {
        // Looks views up from the dialog window's decor view, so the dialog's content must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Common2Dialog_ViewBinding(final Common2Dialog target, View source) {
        this.target = target;

        View view;
        // A required lookup throws IllegalStateException, quoting the description string, when the
        // id is absent, so a layout that lacks any bound id fails at bind time.
        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
        view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onClick'");
        target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
        buttonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // ivClose is wired for clicks but never stored on the dialog, so the dialog's onClick can
        // only tell it apart by view id.
        view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClick'");
        ivCloseView = view;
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
        Common2Dialog target = this.target;
        // target is nulled just below, so a second unbind on the same binding fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMsg = null;
        target.button = null;

        buttonView.setOnClickListener(null);
        buttonView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
    }
}
