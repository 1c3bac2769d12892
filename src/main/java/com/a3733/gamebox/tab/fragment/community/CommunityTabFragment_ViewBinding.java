/*
 * Binds the community fragment's views and its action-button click in the ButterKnife style. The
 * constructor finds each required view in source and assigns it to the target's fields. It routes
 * ivAction clicks through a debouncing listener to target.onClick. unbind undoes this once,
 * clearing the fields and the listener.
 */
package com.a3733.gamebox.tab.fragment.community;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;
import com.google.android.material.tabs.TabLayout;

public class CommunityTabFragment_ViewBinding implements Unbinder {
    public CommunityTabFragment target;

    public View actionView;

    @UiThread
    public CommunityTabFragment_ViewBinding(final CommunityTabFragment target, View source) {
        this.target = target;

        View view;
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", LinearLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.ivAction, "method 'onClick'");
        // The action view is kept so unbind can detach its listener later.
        actionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        CommunityTabFragment target = this.target;
        // A second unbind call fails here, because the first one set target to null.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these references keeps the fragment from holding on to the old view tree after
        // unbinding.
        target.rootLayout = null;
        target.tabLayout = null;
        target.viewPager = null;

        actionView.setOnClickListener(null);
        actionView = null;
    }
}
