/*
 * Connects ClassifyFragment's view fields to the views in an inflated layout and clears them
 * again. The constructor looks up each field's id in the source view and assigns it to the target
 * fragment. unbind nulls every field and may run only once.
 */
package com.a3733.gamebox.ui.gamehall;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.ClassifyGameType;
import com.a3733.gamebox.widget.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;

public class ClassifyFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null marks the bindings as already cleared.
     */
    public ClassifyFragment target;

    @UiThread
    public ClassifyFragment_ViewBinding(ClassifyFragment target, View source) {
        this.target = target;

        // Each required lookup throws, naming the field, if the id is absent; the typed lookups
        // also check the view's class.
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", LinearLayout.class);
        target.ivSearch   = Utils.findRequiredView(source, R.id.ivSearch, "field 'ivSearch'");

        target.tabLayout  = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager  = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);

        target.tvGameType        = Utils.findRequiredViewAsType(source, R.id.tvGameType, "field 'tvGameType'", TextView.class);
        target.ivGameTypeArrowDown = Utils.findRequiredViewAsType(source, R.id.ivGameTypeArrowDown, "field 'ivGameTypeArrowDown'", ImageView.class);
        target.llGameType        = Utils.findRequiredViewAsType(source, R.id.llGameType, "field 'llGameType'", LinearLayout.class);
        target.flGameType        = Utils.findRequiredViewAsType(source, R.id.flGameType, "field 'flGameType'", ClassifyGameType.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ClassifyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a second unbind call throws instead of
        // running again.
        this.target = null;

        target.rootLayout         = null;
        target.ivSearch           = null;
        target.tabLayout          = null;
        target.viewPager          = null;
        target.tvGameType         = null;
        target.ivGameTypeArrowDown = null;

        target.llGameType         = null;

        target.flGameType         = null;
    }
}
