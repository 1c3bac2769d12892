/*
 * Binds EditTradeTipsDialog's two TextViews, tvOnlyChangePrice and tvEditTrade, from a source view
 * by resource id, and sets them back to null on unbind. Binding happens once in the constructor.
 * unbind works only once, because it clears target and a second call throws.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class EditTradeTipsDialog_ViewBinding implements Unbinder {

    public EditTradeTipsDialog target;

    @UiThread
    public EditTradeTipsDialog_ViewBinding(EditTradeTipsDialog target) {
        // With no explicit source, the dialog window's decor view is searched, so the dialog's
        // content must already be in place.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditTradeTipsDialog_ViewBinding(EditTradeTipsDialog target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not a TextView, and names the
        // field in the message.
        target.tvOnlyChangePrice = Utils.findRequiredViewAsType(source, R.id.tvOnlyChangePrice, "field 'tvOnlyChangePrice'", TextView.class);
        target.tvEditTrade = Utils.findRequiredViewAsType(source, R.id.tvEditTrade, "field 'tvEditTrade'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditTradeTipsDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOnlyChangePrice = null;
        target.tvEditTrade = null;
    }
}
