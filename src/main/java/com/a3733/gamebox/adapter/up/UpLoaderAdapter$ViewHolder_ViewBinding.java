/*
 * ButterKnife binding for the followed-uploader row holder. The constructor finds six views in the
 * inflated row and checks each against its declared type. It stores them on the holder, whose
 * onBind fills and wires them. unbind drops the holder reference and nulls each of those fields,
 * so the row's views are no longer held.
 */
package com.a3733.gamebox.adapter.up;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class UpLoaderAdapter$ViewHolder_ViewBinding implements Unbinder {
    public UpLoaderAdapter.ViewHolder target;

    @UiThread
    public UpLoaderAdapter$ViewHolder_ViewBinding(UpLoaderAdapter.ViewHolder target, View source) {
        super();
        this.target = target;
        // Typed as ConstraintLayout, so a layout that uses another view type under this id fails
        // with a cast error at bind time.
        target.clCollectLayout = Utils.findRequiredViewAsType(source, R.id.clCollectLayout, "field \'clCollectLayout\'", ConstraintLayout.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field \'ivAvatar\'", ImageView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tvNickname, "field \'tvNickname\'", TextView.class);
        target.tvFocusNum = Utils.findRequiredViewAsType(source, R.id.tvFocusNum, "field \'tvFocusNum\'", TextView.class);
        target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tvFansNum, "field \'tvFansNum\'", TextView.class);
        target.btnFocus = Utils.findRequiredViewAsType(source, R.id.btnFocus, "field \'btnFocus\'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UpLoaderAdapter.ViewHolder target = this.target;
        // A second unbind throws instead of doing nothing.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        else {
            this.target = null;
            target.clCollectLayout = null;
            target.ivAvatar = null;
            target.tvNickname = null;
            target.tvFocusNum = null;
            target.tvFansNum = null;
            target.btnFocus = null;
        }
    }
}
