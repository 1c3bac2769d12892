/*
 * Binds the header of UserHomePageAdapter, one avatar, the followed and fans counters, and the two
 * layouts that act as their click targets, to views found by id in the source view. unbind nulls
 * those same fields once and throws if called again.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class UserHomePageAdapter$HeaderHolder_ViewBinding implements Unbinder {
    public UserHomePageAdapter.HeaderHolder target;

    @UiThread
    public UserHomePageAdapter$HeaderHolder_ViewBinding(UserHomePageAdapter.HeaderHolder target, View source) {
        this.target = target;

        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
        target.tvFollowNum = Utils.findRequiredViewAsType(source, R.id.tvFollowNum, "field 'tvFollowNum'", TextView.class);
        // btnFollow and btnFans are looked up as LinearLayout, so the layout must declare these
        // ids on LinearLayout views or the lookup throws.
        target.btnFollow = Utils.findRequiredViewAsType(source, R.id.btnFollow, "field 'btnFollow'", LinearLayout.class);
        target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tvFansNum, "field 'tvFansNum'", TextView.class);
        target.btnFans = Utils.findRequiredViewAsType(source, R.id.btnFans, "field 'btnFans'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserHomePageAdapter.HeaderHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means any second unbind call fails at the null check above.
        this.target = null;

        target.ivAvatar = null;
        target.tvFollowNum = null;
        target.btnFollow = null;
        target.tvFansNum = null;
        target.btnFans = null;
    }
}
