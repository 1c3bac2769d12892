/*
 * Finds GameCateDialog's root FrameLayout, panel LinearLayout and both RecyclerViews in a source
 * view and assigns them to the dialog's fields, and unbind sets those fields to null. The dialog's
 * initWindow casts llLayout's layout params to FrameLayout.LayoutParams, so the layout must keep
 * llLayout directly inside a FrameLayout.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class GameCateDialog_ViewBinding implements Unbinder {

    public GameCateDialog target;

    @UiThread
    public GameCateDialog_ViewBinding(GameCateDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GameCateDialog_ViewBinding(GameCateDialog target, View source) {
        this.target = target;

        // Any id missing from the source, or bound to a view of another type, throws at once with
        // the field name in the message.
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", FrameLayout.class);
        target.llLayout = Utils.findRequiredViewAsType(source, R.id.llLayout, "field 'llLayout'", LinearLayout.class);
        target.rvClass = Utils.findRequiredViewAsType(source, R.id.rvClass, "field 'rvClass'", RecyclerView.class);
        target.rvType = Utils.findRequiredViewAsType(source, R.id.rvType, "field 'rvType'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GameCateDialog target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootLayout = null;
        target.llLayout = null;
        target.rvClass = null;
        target.rvType = null;
    }
}
