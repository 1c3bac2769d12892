/*
 * Binds the recently-played holder's container field to the LinearLayout with the container ID
 * inside the given source view, and clears that field on unbind. A second unbind throws because
 * the stored target is already null.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class GameModAdapter$RecentlyPlayHolder_ViewBinding implements Unbinder {
    public GameModAdapter.RecentlyPlayHolder target;

    @UiThread
    public GameModAdapter$RecentlyPlayHolder_ViewBinding(GameModAdapter.RecentlyPlayHolder target, View source) {
        this.target = target;

        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GameModAdapter.RecentlyPlayHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the field, so any later unbind call fails at the check
        // above.
        this.target = null;

        target.container = null;
    }
}
