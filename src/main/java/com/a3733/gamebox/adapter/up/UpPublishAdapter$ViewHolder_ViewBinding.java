/*
 * ButterKnife binding for the published-game row holder. The constructor finds the content area
 * and five typed views by id in the inflated row. Missing ids fail at once with the field name.
 * unbind releases the holder and each view field.
 */
package com.a3733.gamebox.adapter.up;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class UpPublishAdapter$ViewHolder_ViewBinding implements Unbinder {
    public UpPublishAdapter.ViewHolder target;

    @UiThread
    public UpPublishAdapter$ViewHolder_ViewBinding(UpPublishAdapter.ViewHolder target, View source) {
        super();
        this.target = target;
        // The content area is untyped because it is used only for click handling.
        target.clContentLayout = Utils.findRequiredView(source, R.id.clContentLayout, "field \'clContentLayout\'");
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field \'ivIcon\'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field \'tvTitle\'", TextView.class);
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field \'tvVersion\'", TextView.class);
        target.tvSize = Utils.findRequiredViewAsType(source, R.id.tvSize, "field \'tvSize\'", TextView.class);
        target.btnDown = Utils.findRequiredViewAsType(source, R.id.btnDown, "field \'btnDown\'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UpPublishAdapter.ViewHolder target = this.target;
        // Calling unbind a second time throws, so the binding is single-use.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        else {
            // The holder reference is dropped first, then each view field, so nothing here keeps
            // the row's views alive.
            this.target = null;
            target.clContentLayout = null;
            target.ivIcon = null;
            target.tvTitle = null;
            target.tvVersion = null;
            target.tvSize = null;
            target.btnDown = null;
        }
    }
}
