/*
 * Binds one dynamic row of UserHomePageAdapter, its content text, preview image and time text, to
 * views found by id in the row view. unbind clears the three fields and may succeed only once.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.EmojiTextView;

public class UserHomePageAdapter$ViewHolder_ViewBinding implements Unbinder {
    public UserHomePageAdapter.ViewHolder target;

    @UiThread
    public UserHomePageAdapter$ViewHolder_ViewBinding(UserHomePageAdapter.ViewHolder target, View source) {
        this.target = target;

        // tvContent is requested as EmojiTextView, so the row layout must use that widget class
        // for this id.
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", EmojiTextView.class);
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", ImageView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserHomePageAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // After this, the binding cannot be reused; a further unbind throws.
        this.target = null;

        target.tvContent = null;
        target.ivImg = null;
        target.tvTime = null;
    }
}
