/*
 * Connects UserHomePageActivity to its layout. The constructor finds rvContainer under the given
 * root, which is the window's decor view by default, and stores it on the activity. unbind clears
 * that field and drops the target, so a second unbind throws IllegalStateException.
 */
package com.a3733.gamebox.ui.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

/**
 * @Description: 用户首页
 */
public class UserHomePageActivity_ViewBinding implements Unbinder {
    public UserHomePageActivity target;

    @UiThread
    public UserHomePageActivity_ViewBinding(UserHomePageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserHomePageActivity_ViewBinding(UserHomePageActivity target, View source) {
        this.target = target;

        target.rvContainer = Utils.findRequiredView(source, R.id.rvContainer, "field 'rvContainer'");
    }

    @CallSuper
    @Override
    public void unbind() {
        UserHomePageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvContainer = null;
    }
}
