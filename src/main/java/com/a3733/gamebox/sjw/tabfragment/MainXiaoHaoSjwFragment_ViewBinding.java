/*
 * Connects MainXiaoHaoSjwFragment's bound fields to views in its inflated layout and sends clicks
 * on the trade explanation icon and the my-trading text to the fragment's onClick. Each lookup
 * fails with the given description if the id is missing or has the wrong type. unbind sets every
 * field to null and removes both listeners; it may run only once.
 */
package com.a3733.gamebox.sjw.tabfragment;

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

public class MainXiaoHaoSjwFragment_ViewBinding implements Unbinder {
    public MainXiaoHaoSjwFragment target;
    /**
     * The two click sources are kept so that unbind can remove their listeners.
     */
    public View viewTradeToKnow;
    public View viewMyTrading;

    @UiThread
    public MainXiaoHaoSjwFragment_ViewBinding(final MainXiaoHaoSjwFragment target, View source) {
        this.target = target;

        // The toolbar is bound as a field, but no click handling is wired to it.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        // The view is found once, then serves as both the typed field and the click source.
        viewTradeToKnow = Utils.findRequiredView(source, R.id.ivTradeToKnow, "field 'ivTradeToKnow' and method 'onClick'");
        target.ivTradeToKnow = Utils.castView(viewTradeToKnow, R.id.ivTradeToKnow, "field 'ivTradeToKnow'", ImageView.class);
        // The debouncing listener drops a click that arrives before the previous one is handled;
        // onClick then applies its own fast-click check.
        viewTradeToKnow.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewMyTrading = Utils.findRequiredView(source, R.id.tvMyTrading, "field 'tvMyTrading' and method 'onClick'");
        target.tvMyTrading = Utils.castView(viewMyTrading, R.id.tvMyTrading, "field 'tvMyTrading'", TextView.class);
        viewMyTrading.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tvMainTrade is only bound as a field and gets no listener.
        target.tvMainTrade = Utils.findRequiredViewAsType(source, R.id.tvMainTrade, "field 'tvMainTrade'", TextView.class);
        target.ivTopBarBg = Utils.findRequiredViewAsType(source, R.id.ivTopBarBg, "field 'ivTopBarBg'", ImageView.class);
        target.topContainer = Utils.findRequiredViewAsType(source, R.id.topContainer, "field 'topContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainXiaoHaoSjwFragment target = this.target;
        // Throws on a second call because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tabLayout = null;
        target.ivTradeToKnow = null;
        target.tvMyTrading = null;
        target.tvMainTrade = null;
        target.ivTopBarBg = null;
        target.topContainer = null;

        // Removing the listeners stops the views from holding on to the fragment after it has been
        // unbound.
        viewTradeToKnow.setOnClickListener(null);
        viewTradeToKnow = null;
        viewMyTrading.setOnClickListener(null);
        viewMyTrading = null;
    }
}
