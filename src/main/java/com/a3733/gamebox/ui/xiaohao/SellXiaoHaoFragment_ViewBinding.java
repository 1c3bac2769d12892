/*
 * Binds SellXiaoHaoFragment's sell-form widgets (text fields, image and video lists, the price
 * tip, the payment total and a VIP tip row) to its fields. Four views, for choosing a game,
 * choosing an account, the VIP tip and the buy button, send their clicks to the fragment's single
 * onClick handler through DebouncingOnClickListener, which drops rapid repeat clicks. unbind nulls
 * every field, then removes those four listeners using the views kept in this binding.
 */
package com.a3733.gamebox.ui.xiaohao;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class SellXiaoHaoFragment_ViewBinding implements Unbinder {
    public SellXiaoHaoFragment target;

    /**
     * The clickable views are kept here so unbind can detach their listeners. This matters for
     * rlChooseXiaoHao and btnBuy, which have no field in the fragment.
     */
    public View viewChooseGame;
    public View viewChooseXiaoHao;
    public View viewVipTip;
    public View viewBuy;

    @UiThread
    public SellXiaoHaoFragment_ViewBinding(final SellXiaoHaoFragment target, View source) {
        this.target = target;

        target.tvChooseGame = Utils.findRequiredViewAsType(source, R.id.tvChooseGame, "field 'tvChooseGame'", TextView.class);
        // findRequiredView throws if the id is absent. The description string only appears in that
        // exception's message.
        View view = Utils.findRequiredView(source, R.id.rlChooseGame, "field 'rlChooseGame' and method 'onClick'");
        target.rlChooseGame = view;
        viewChooseGame = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four listeners call the same onClick and pass it the clicked view.
                target.onClick(p0);
            }
        });
        target.tvChooseXiaoHao = Utils.findRequiredViewAsType(source, R.id.tvChooseXiaoHao, "field 'tvChooseXiaoHao'", TextView.class);
        target.etChooseGameArea = Utils.findRequiredViewAsType(source, R.id.etChooseGameArea, "field 'etChooseGameArea'", EditText.class);
        target.etRoleName = Utils.findRequiredViewAsType(source, R.id.etRoleName, "field 'etRoleName'", EditText.class);
        target.etPrice = Utils.findRequiredViewAsType(source, R.id.etPrice, "field 'etPrice'", EditText.class);
        target.tvPriceTips = Utils.findRequiredViewAsType(source, R.id.tvPriceTips, "field 'tvPriceTips'", TextView.class);
        target.etGameTitle = Utils.findRequiredViewAsType(source, R.id.etGameTitle, "field 'etGameTitle'", EditText.class);
        target.etGameDetail = Utils.findRequiredViewAsType(source, R.id.etGameDetail, "field 'etGameDetail'", EditText.class);
        target.etGamePassWord = Utils.findRequiredViewAsType(source, R.id.etGamePassWord, "field 'etGamePassWord'", EditText.class);
        target.etDesignatedUser = Utils.findRequiredViewAsType(source, R.id.etDesignatedUser, "field 'etDesignatedUser'", EditText.class);
        target.rvImages = Utils.findRequiredViewAsType(source, R.id.rvImages, "field 'rvImages'", RecyclerView.class);
        target.tvPaySum = Utils.findRequiredViewAsType(source, R.id.tvPaySum, "field 'tvPaySum'", TextView.class);
        target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rvVideo, "field 'rvVideo'", RecyclerView.class);
        // The llVipTip view is stored in the field llSvipTip. castView throws if that view is not
        // a LinearLayout.
        View view2 = Utils.findRequiredView(source, R.id.llVipTip, "field 'llSvipTip' and method 'onClick'");
        target.llSvipTip = Utils.castView(view2, R.id.llVipTip, "field 'llSvipTip'", LinearLayout.class);
        viewVipTip = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This view is bound only for its click; it is not assigned to any fragment field.
        View view3 = Utils.findRequiredView(source, R.id.rlChooseXiaoHao, "method 'onClick'");
        viewChooseXiaoHao = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.btnBuy, "method 'onClick'");
        viewBuy = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SellXiaoHaoFragment target = this.target;
        // A second unbind throws IllegalStateException, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvChooseGame = null;
        target.rlChooseGame = null;
        target.tvChooseXiaoHao = null;
        target.etChooseGameArea = null;
        target.etRoleName = null;
        target.etPrice = null;
        target.tvPriceTips = null;
        target.etGameTitle = null;
        target.etGameDetail = null;
        target.etGamePassWord = null;
        target.etDesignatedUser = null;
        target.rvImages = null;
        target.tvPaySum = null;
        target.rvVideo = null;
        target.llSvipTip = null;

        // Listeners are removed through the saved views, because the fragment fields were nulled
        // above and two of these views never had a field.
        viewChooseGame.setOnClickListener(null);
        viewChooseGame = null;
        viewVipTip.setOnClickListener(null);
        viewVipTip = null;
        viewChooseXiaoHao.setOnClickListener(null);
        viewChooseXiaoHao = null;
        viewBuy.setOnClickListener(null);
        viewBuy = null;
    }
}
