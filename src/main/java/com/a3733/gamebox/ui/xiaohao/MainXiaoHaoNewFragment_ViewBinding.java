/*
 * Binds MainXiaoHaoNewFragment's toolbar, tab strip, header views and top container to its fields,
 * and routes clicks on ivTradeToKnow, tvMyTrading and btnSaleAccount to its onClick. The
 * constructor keeps a reference to each of the three clickable views so that unbind can detach
 * their listeners after clearing the fragment's fields. unbind works once; a second call throws.
 */
package com.a3733.gamebox.ui.xiaohao;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;
import com.google.android.material.tabs.TabLayout;

public class MainXiaoHaoNewFragment_ViewBinding implements Unbinder {
    public MainXiaoHaoNewFragment target;

    public View ivTradeToKnowView;
    public View tvMyTradingView;
    public View btnSaleAccountView;

    /**
     * Main-thread only. A missing id or a view of the wrong class throws IllegalStateException
     * naming the field or method, so the layout must contain all eight ids.
     */
    @UiThread
    public MainXiaoHaoNewFragment_ViewBinding(final MainXiaoHaoNewFragment target, View source) {
        this.target = target;
        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        view = Utils.findRequiredView(source, R.id.ivTradeToKnow, "field 'ivTradeToKnow' and method 'onClick'");
        target.ivTradeToKnow = Utils.castView(view, R.id.ivTradeToKnow, "field 'ivTradeToKnow'", ImageView.class);
        ivTradeToKnowView = view;
        // Each debouncing listener drops a click that follows another bound click before the main
        // thread's next posted task, then forwards it to onClick, which applies its own
        // isFastClick check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvMyTrading, "field 'tvMyTrading' and method 'onClick'");
        target.tvMyTrading = Utils.castView(view, R.id.tvMyTrading, "field 'tvMyTrading'", TextView.class);
        tvMyTradingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvMainTrade = Utils.findRequiredViewAsType(source, R.id.tvMainTrade, "field 'tvMainTrade'", TextView.class);
        target.ivTopBarBg = Utils.findRequiredViewAsType(source, R.id.ivTopBarBg, "field 'ivTopBarBg'", ImageView.class);
        target.topContainer = Utils.findRequiredViewAsType(source, R.id.topContainer, "field 'topContainer'", LinearLayout.class);
        // btnSaleAccount has no field in the fragment, so the reference kept here is the only one,
        // and the description names just the method for the failure message.
        view = Utils.findRequiredView(source, R.id.btnSaleAccount, "method 'onClick'");
        btnSaleAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Clearing this.target before anything else makes a repeated unbind stop at the check.
        MainXiaoHaoNewFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tabLayout = null;
        target.ivTradeToKnow = null;
        target.tvMyTrading = null;
        target.tvMainTrade = null;
        target.ivTopBarBg = null;
        target.topContainer = null;

        // The three listeners are detached through the stored references, since the fragment
        // fields are null by now and btnSaleAccount never had one.
        ivTradeToKnowView.setOnClickListener(null);
        ivTradeToKnowView = null;
        tvMyTradingView.setOnClickListener(null);
        tvMyTradingView = null;
        btnSaleAccountView.setOnClickListener(null);
        btnSaleAccountView = null;
    }
}
