/*
 * Fills and clears the four view fields of BuyXiaoHaoAllPlayerChooseAccountAdapter.ViewHoler for
 * one item layout. The constructor finds each view by id and type and fails if one is missing.
 * unbind nulls the holder reference and those fields, and it throws if called a second time.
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

/**
 * Created by ButterKnife.bind in the ViewHoler constructor with the row's root view.
 */
public class BuyXiaoHaoAllPlayerChooseAccountAdapter$ViewHoler_ViewBinding
        implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    public BuyXiaoHaoAllPlayerChooseAccountAdapter.ViewHoler holder;

    @UiThread
    public BuyXiaoHaoAllPlayerChooseAccountAdapter$ViewHoler_ViewBinding(BuyXiaoHaoAllPlayerChooseAccountAdapter.ViewHoler holder,
                                                                         View source) {
        this.holder = holder;

        // Each lookup fails with the quoted field name if the id is missing or the view has a
        // different type.
        holder.tvXiaoHao = Utils.findRequiredViewAsType(source, R.id.tvXiaoHao,
                "field 'tvXiaoHao'", TextView.class);
        holder.tvXiaoHaoStatus = Utils.findRequiredViewAsType(source, R.id.tvXiaoHaoStatus,
                "field 'tvXiaoHaoStatus'", TextView.class);
        holder.ivImgPic = Utils.findRequiredViewAsType(source, R.id.ivImgPic,
                "field 'ivImgPic'", ImageView.class);
        holder.tvGameTitle = Utils.findRequiredViewAsType(source, R.id.tvGameTitle,
                "field 'tvGameTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BuyXiaoHaoAllPlayerChooseAccountAdapter.ViewHoler holder = this.holder;
        // Guards against a second unbind on the same binding.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        holder.tvXiaoHao = null;
        holder.tvXiaoHaoStatus = null;
        holder.ivImgPic = null;
        holder.tvGameTitle = null;
    }
}
