/*
 * Binds the views of an account-sale screen to fields of AccountSaleSecActivity and sends clicks
 * on three views to its onClick, using ButterKnife's lookup helpers. The constructor finds each
 * view by id under a root view and stores it on the activity. It also keeps its own reference to
 * every clickable view so that unbind can later detach the listeners. unbind may run only once,
 * and afterwards the activity's bound fields are null.
 */
package com.a3733.gamebox.ui.xiaohao;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class AccountSaleSecActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks this binding as already released.
     */
    public AccountSaleSecActivity target;
    /**
     * Kept only so unbind can remove the listener, because the activity holds no field for these
     * clickable views.
     */
    public View viewBtnSale;
    public View viewBtnSaleAppointed;
    public View viewLlVipTip;

    @UiThread
    public AccountSaleSecActivity_ViewBinding(AccountSaleSecActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's layout
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountSaleSecActivity_ViewBinding(final AccountSaleSecActivity target, View source) {
        this.target = target;

        // findRequiredView throws an exception naming the quoted field when the id is absent from
        // the layout, so a layout change fails here at bind time rather than later.
        target.viewStatusBar = Utils.findRequiredView(source, R.id.viewStatusBar, "field 'viewStatusBar'");
        target.etGameTitle = Utils.findRequiredViewAsType(source, R.id.etGameTitle, "field 'etGameTitle'", EditText.class);
        target.etGameDetail = Utils.findRequiredViewAsType(source, R.id.etGameDetail, "field 'etGameDetail'", EditText.class);
        target.etGamePassWord = Utils.findRequiredViewAsType(source, R.id.etGamePassWord, "field 'etGamePassWord'", EditText.class);
        target.rvImages = Utils.findRequiredViewAsType(source, R.id.rvImages, "field 'rvImages'", RecyclerView.class);
        target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rvVideo, "field 'rvVideo'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btnSale, "method 'onClick'");
        viewBtnSale = view;
        // DebouncingOnClickListener drops a click that arrives right after another one, so a
        // double tap does not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSaleAppointed, "method 'onClick'");
        viewBtnSaleAppointed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.llVipTip, "method 'onClick'");
        viewLlVipTip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountSaleSecActivity target = this.target;
        // A second unbind call fails here instead of calling setOnClickListener on views that were
        // already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewStatusBar = null;
        target.etGameTitle = null;
        target.etGameDetail = null;
        target.etGamePassWord = null;
        target.rvImages = null;
        target.rvVideo = null;

        viewBtnSale.setOnClickListener(null);
        viewBtnSale = null;
        viewBtnSaleAppointed.setOnClickListener(null);
        viewBtnSaleAppointed = null;
        viewLlVipTip.setOnClickListener(null);
        viewLlVipTip = null;
    }
}
