/*
 * Binds the clContactCustomerService view of a MyFanliActivity by id and clears that field on
 * unbind. Each instance holds one target and can be unbound only once.
 */
package com.a3733.gamebox.ui.fanli;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class MyFanliActivity_ViewBinding implements Unbinder {
    public MyFanliActivity target;

    @UiThread
    public MyFanliActivity_ViewBinding(MyFanliActivity target) {
        // The window's decor view is the search root, so the activity's layout must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyFanliActivity_ViewBinding(MyFanliActivity target, View source) {
        this.target = target;

        target.clContactCustomerService = Utils.findRequiredView(source, R.id.clContactCustomerService, "field 'clContactCustomerService'");
    }

    @Override
    @CallSuper
    public void unbind() {
        MyFanliActivity target = this.target;
        // A second unbind finds target already null and throws instead of failing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.clContactCustomerService = null;
    }
}
