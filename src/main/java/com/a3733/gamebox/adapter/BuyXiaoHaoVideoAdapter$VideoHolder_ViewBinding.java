/*
 * Binds the thumbnail, check mark and time label of one video row to its holder fields, and unbind
 * clears them. Every id must exist with the matching view type, or the constructor throws.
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

public class BuyXiaoHaoVideoAdapter$VideoHolder_ViewBinding implements Unbinder {

    public BuyXiaoHaoVideoAdapter.VideoHolder target;

    @UiThread
    public BuyXiaoHaoVideoAdapter$VideoHolder_ViewBinding(BuyXiaoHaoVideoAdapter.VideoHolder target, View source) {
        this.target = target;
        target.ivVideo = Utils.findRequiredViewAsType(source, R.id.ivVideo, "field \'ivVideo\'", ImageView.class);
        target.ivCheck = Utils.findRequiredViewAsType(source, R.id.ivCheck, "field \'ivCheck\'", ImageView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field \'tvTime\'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BuyXiaoHaoVideoAdapter.VideoHolder target = this.target;
        // A null target means unbind already ran, so a second call fails instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ivVideo = null;
        target.ivCheck = null;
        target.tvTime = null;
    }
}
