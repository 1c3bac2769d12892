/*
 * Binds CommentRuleDialog's single field, tvConfirm, from the given source view and clears it in
 * unbind. It sets no click listeners, because the dialog subscribes to the clicks itself. A second
 * unbind throws IllegalStateException.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class CommentRuleDialog_ViewBinding implements Unbinder {
    public CommentRuleDialog target;

    @UiThread
    public CommentRuleDialog_ViewBinding(CommentRuleDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommentRuleDialog_ViewBinding(CommentRuleDialog target, View source) {
        this.target = target;

        // Throws if tvConfirm is missing from the source, so the dialog's RxView subscription
        // never receives a null view.
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentRuleDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvConfirm = null;
    }
}
