/*
 * Connects each view field of a BuyXiaoHaoAdapter.ViewHolder to its widget in an inflated item
 * layout, and later clears those fields. The constructor looks up ten views by resource id through
 * Utils.findRequiredViewAsType, which fails if a view is absent or of another type. unbind drops
 * the holder reference and nulls the same ten fields, and it can succeed only once per binding.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.RadiusTextView;

/**
 * Built on the UI thread from the row's root view by ButterKnife.bind, and unbind is the only path
 * that releases the widget references it sets.
 */
public class BuyXiaoHaoAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null to tell that it has already run.
     */
    public BuyXiaoHaoAdapter.ViewHolder holder;

    @UiThread
    public BuyXiaoHaoAdapter$ViewHolder_ViewBinding(BuyXiaoHaoAdapter.ViewHolder holder,
                                                    View source) {
        this.holder = holder;

        // The quoted string names the field in the error raised when the id is not found or the
        // view is not an ImageView.
        holder.ivImgPic = Utils.findRequiredViewAsType(source, R.id.ivImgPic,
                "field 'ivImgPic'", ImageView.class);
        holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle,
                "field 'tvTitle'", TextView.class);
        holder.tvGameName = Utils.findRequiredViewAsType(source, R.id.tvGameName,
                "field 'tvGameName'", TextView.class);
        holder.tvDesignatedUser = Utils.findRequiredViewAsType(source, R.id.tvDesignatedUser,
                "field 'tvDesignatedUser'", TextView.class);
        holder.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice,
                "field 'tvPrice'", TextView.class);
        holder.platformContainer =
                Utils.findRequiredViewAsType(source, R.id.platformContainer, "field 'platformContainer'",
                        LinearLayout.class);
        holder.tvShelfDate = Utils.findRequiredViewAsType(source, R.id.tvShelfDate,
                "field 'tvShelfDate'", TextView.class);
        holder.tvGoldNum = Utils.findRequiredViewAsType(source, R.id.tvGoldNum,
                "field 'tvGoldNum'", RadiusTextView.class);
        holder.rlVipGoldNum = Utils.findRequiredViewAsType(source, R.id.rlVipGoldNum,
                "field 'rlVipGoldNum'", RelativeLayout.class);
        holder.tvVipGoldNum = Utils.findRequiredViewAsType(source, R.id.tvVipGoldNum,
                "field 'tvVipGoldNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BuyXiaoHaoAdapter.ViewHolder holder = this.holder;
        // A second unbind finds the holder already cleared and throws instead of doing nothing.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields are reset, so this binding no longer reaches the holder from
        // this point on.
        this.holder = null;

        holder.ivImgPic = null;
        holder.tvTitle = null;
        holder.tvGameName = null;
        holder.tvDesignatedUser = null;
        holder.tvPrice = null;
        holder.platformContainer = null;
        holder.tvShelfDate = null;
        holder.tvGoldNum = null;
        holder.rlVipGoldNum = null;
        holder.tvVipGoldNum = null;
    }
}
