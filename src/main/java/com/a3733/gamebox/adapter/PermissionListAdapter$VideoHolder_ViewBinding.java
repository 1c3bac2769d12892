/*
 * Binds the permission row holder's title and content views from an inflated row, and clears them
 * on unbind. Both views are required and must be TextViews, or the lookup throws. unbind can run
 * once per binding; a second call finds target null and throws.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class PermissionListAdapter$VideoHolder_ViewBinding implements Unbinder {
    public PermissionListAdapter.VideoHolder target;

    @UiThread
    public PermissionListAdapter$VideoHolder_ViewBinding(PermissionListAdapter.VideoHolder target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PermissionListAdapter.VideoHolder target = this.target;
        // target doubles as the flag that shows unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvContent = null;
    }
}
