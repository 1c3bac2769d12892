/*
 * Wires the nine views of one staggered trade card into its holder fields, and clears them again
 * on unbind. The constructor looks up each id under the inflated item view and casts the view to
 * the field's type. unbind nulls the same fields and may run only once per binding, because a
 * second call throws.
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
import com.a3733.gamebox.widget.RadiusTextView;

public class BuyXiaoHaoStaggeredAdapter$ViewHolder_ViewBinding implements Unbinder {

    /**
     * The holder being filled. unbind sets this to null, and that is how a repeated unbind is
     * detected.
     */
    public BuyXiaoHaoStaggeredAdapter.ViewHolder target;

    @UiThread
    public BuyXiaoHaoStaggeredAdapter$ViewHolder_ViewBinding(BuyXiaoHaoStaggeredAdapter.ViewHolder target, View source) {
        this.target = target;
        // Each lookup throws an exception naming the field if the id is missing from the layout or
        // the view has a different type, so the layout and the holder fields must agree.
        target.ivImgPic = Utils.findRequiredViewAsType(source, R.id.ivImgPic, "field \'ivImgPic\'", ImageView.class);
        target.ivPlay = Utils.findRequiredViewAsType(source, R.id.ivPlay, "field \'ivPlay\'", ImageView.class);
        target.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.ivGameIcon, "field \'ivGameIcon\'", ImageView.class);
        target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tvGameName, "field \'tvGameName\'", TextView.class);
        target.tvDesignatedUser = Utils.findRequiredViewAsType(source, R.id.tvDesignatedUser, "field \'tvDesignatedUser\'", TextView.class);
        target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tvDescribe, "field \'tvDescribe\'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field \'tvPrice\'", TextView.class);
        target.tvGoldNum = Utils.findRequiredViewAsType(source, R.id.tvGoldNum, "field \'tvGoldNum\'", RadiusTextView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field \'llContent\'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BuyXiaoHaoStaggeredAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding stops holding the holder.
        this.target = null;
        target.ivImgPic = null;
        target.ivPlay = null;
        target.ivGameIcon = null;
        target.tvGameName = null;
        target.tvDesignatedUser = null;
        target.tvDescribe = null;
        target.tvPrice = null;
        target.tvGoldNum = null;
        target.llContent = null;
    }
}
