/*
 * Connects the fragment's tabLayout and viewPager fields to views found under a source view, and
 * unbind later clears those fields again.
 */
package com.a3733.gamebox.zyb.news;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;
import com.google.android.material.tabs.TabLayout;

public class NewsZybTabFragment_ViewBinding implements Unbinder {
    public NewsZybTabFragment target;

    @UiThread
    public NewsZybTabFragment_ViewBinding(NewsZybTabFragment target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType fails at once if the id is absent under source or the view
        // has another type, so construction never leaves a field null.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsZybTabFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
    }
}
