/*
 * Looks up the filter dialog's category grid, confirm view and close view by id, assigns them to
 * its fields, and clears them in unbind. No click listeners are attached here, because the dialog
 * subscribes to those clicks itself through RxView. The single-argument constructor binds against
 * the window's decor view.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class UpFilterDialog_ViewBinding implements Unbinder {
    public UpFilterDialog target;

    @UiThread
    public UpFilterDialog_ViewBinding(UpFilterDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpFilterDialog_ViewBinding(UpFilterDialog target, View source) {
        this.target = target;

        target.rvCate = Utils.findRequiredViewAsType(source, R.id.rvCate, "field 'rvCate'", RecyclerView.class);
        target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btnConfirm, "field 'btnConfirm'", TextView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        UpFilterDialog target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvCate = null;
        target.btnConfirm = null;
        target.ivClose = null;
    }
}
