/*
 * Binds the nine views of an UpResAdapter.ViewHolder. The constructor looks up each id in the row
 * view and assigns the result to the holder field of the same name. unbind nulls every one of
 * those fields and detaches the holder. The constructor must run before the holder's onBind reads
 * any field, and unbind works only once.
 */
package com.a3733.gamebox.adapter.up;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class UpResAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the bound holder. unbind sets it to null, which marks the bindings as cleared.
     */
    public UpResAdapter.ViewHolder target;

    @UiThread
    public UpResAdapter$ViewHolder_ViewBinding(UpResAdapter.ViewHolder target, View source) {
        this.target = target;

        // A missing id or a view of the wrong class makes the lookup fail right here, instead of
        // failing later as a null field in onBind.
        target.clContentLayout = Utils.findRequiredViewAsType(source, R.id.clContentLayout, "field 'clContentLayout'", ConstraintLayout.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        // The tag strip is typed as HorizontalScrollView here, so the holder field must keep that
        // type or a supertype of it.
        target.scrollViewTag = Utils.findRequiredViewAsType(source, R.id.scrollViewTag, "field 'scrollViewTag'", HorizontalScrollView.class);
        target.layoutTag = Utils.findRequiredViewAsType(source, R.id.layoutTag, "field 'layoutTag'", LinearLayout.class);
        target.tvSize = Utils.findRequiredViewAsType(source, R.id.tvSize, "field 'tvSize'", TextView.class);
        target.btnDown = Utils.findRequiredViewAsType(source, R.id.btnDown, "field 'btnDown'", TextView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        UpResAdapter.ViewHolder target = this.target;
        // Calling unbind twice throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is cleared, so the holder no longer refers to the
        // row's views.
        target.clContentLayout = null;
        target.ivIcon = null;
        target.tvTitle = null;
        target.scrollViewTag = null;
        target.layoutTag = null;
        target.tvSize = null;
        target.btnDown = null;
        target.tvUserName = null;
        target.ivAvatar = null;
    }
}
