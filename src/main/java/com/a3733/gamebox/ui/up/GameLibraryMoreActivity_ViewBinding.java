/*
 * Binds the activity's status bar and refresh layout to its fields, looking them up in the
 * window's decor view unless a root view is given. Utils.findRequiredView fails when either id is
 * absent from that root. unbind clears both fields and works only once; a second call throws
 * IllegalStateException.
 */
package com.a3733.gamebox.ui.up;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class GameLibraryMoreActivity_ViewBinding implements Unbinder {
    public GameLibraryMoreActivity target;

    @UiThread
    public GameLibraryMoreActivity_ViewBinding(GameLibraryMoreActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GameLibraryMoreActivity_ViewBinding(GameLibraryMoreActivity target, View source) {
        this.target = target;

        target.viewStatusBar = Utils.findRequiredView(source, R.id.viewStatusBar, "field 'viewStatusBar'");
        target.swipeRefreshLayout = Utils.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    }

    @CallSuper
    @Override
    public void unbind() {
        GameLibraryMoreActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes a repeated unbind fail at the check above.
        this.target = null;

        target.viewStatusBar = null;
        target.swipeRefreshLayout = null;
    }
}
