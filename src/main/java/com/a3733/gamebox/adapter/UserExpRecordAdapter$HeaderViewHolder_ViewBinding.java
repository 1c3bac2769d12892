/*
 * Binds the header row's avatar image and two text views of UserExpRecordAdapter.HeaderViewHolder
 * to views looked up by id in the given source view, and clears those fields again in unbind. The
 * constructor fills every field, and unbind may succeed only once per instance; a second call
 * throws.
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

public class UserExpRecordAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
    public UserExpRecordAdapter.HeaderViewHolder target;

    @UiThread
    public UserExpRecordAdapter$HeaderViewHolder_ViewBinding(UserExpRecordAdapter.HeaderViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the source view or the view is
        // not of the requested class, so a header layout missing any of these ids fails at bind
        // time rather than leaving a null field.
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
        target.tvExp = Utils.findRequiredViewAsType(source, R.id.tvExp, "field 'tvExp'", TextView.class);
        target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserExpRecordAdapter.HeaderViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before nulling the fields makes a repeated unbind hit the guard above
        // instead of touching the holder again.
        this.target = null;

        target.ivAvatar = null;
        target.tvExp = null;
        target.tvNext = null;
    }
}
