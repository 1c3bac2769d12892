/*
 * Binds MainXiaoHaoFragment's toolbar, tab strip, header views and top container to its fields,
 * and routes clicks on ivTradeToKnow and tvMyTrading to its onClick. The constructor keeps its own
 * references to these two clickable views. unbind clears the fragment's fields, detaches both
 * listeners and can run only once.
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

public class MainXiaoHaoFragment_ViewBinding implements Unbinder {
    public MainXiaoHaoFragment target;

    public View ivTradeToKnowView;
    public View tvMyTradingView;

    /**
     * Runs on the main thread. A missing id or a view of the wrong class throws
     * IllegalStateException with the field description, so the layout must provide all seven
     * views.
     */
    @UiThread
    public MainXiaoHaoFragment_ViewBinding(final MainXiaoHaoFragment target, View source) {
        this.target = target;
        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        view = Utils.findRequiredView(source, R.id.ivTradeToKnow, "field 'ivTradeToKnow' and method 'onClick'");
        target.ivTradeToKnow = Utils.castView(view, R.id.ivTradeToKnow, "field 'ivTradeToKnow'", ImageView.class);
        ivTradeToKnowView = view;
        // The debouncing listener swallows a click that follows another bound click before the
        // main thread's next posted task. onClick adds its own isFastClick check behind this.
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
    }

    @CallSuper
    @Override
    public void unbind() {
        // Clearing this.target first makes a second unbind throw instead of working on fields that
        // are already cleared.
        MainXiaoHaoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tabLayout = null;
        target.ivTradeToKnow = null;
        target.tvMyTrading = null;
        target.tvMainTrade = null;
        target.ivTopBarBg = null;
        target.topContainer = null;

        // Uses the stored references because the fragment's fields are already null at this point.
        ivTradeToKnowView.setOnClickListener(null);
        ivTradeToKnowView = null;
        tvMyTradingView.setOnClickListener(null);
        tvMyTradingView = null;
    }
}
