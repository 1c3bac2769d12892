/*
 * Binds the container FrameLayout of a MyfanliTabFragment from a given root view and clears it on
 * unbind.
 */
package com.a3733.gamebox.ui.fanli;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class MyfanliTabFragment_ViewBinding implements Unbinder {
    public MyfanliTabFragment target;

    @UiThread
    public MyfanliTabFragment_ViewBinding(MyfanliTabFragment target, View source) {
        this.target = target;

        // Fails with an exception if the id is missing or the view is not a FrameLayout.
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyfanliTabFragment target = this.target;
        // Guards against a second unbind, which would find target already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.container = null;
    }
}
