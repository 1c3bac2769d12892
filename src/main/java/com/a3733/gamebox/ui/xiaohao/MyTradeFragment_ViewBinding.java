/*
 * Binds the fragment's tabLayout field to its view in the layout and clears the field on unbind.
 * findRequiredViewAsType throws if the view is missing or is not a TabLayout.
 */
package com.a3733.gamebox.ui.xiaohao;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;
import com.google.android.material.tabs.TabLayout;

public class MyTradeFragment_ViewBinding implements Unbinder {
    public MyTradeFragment target;

    @UiThread
    public MyTradeFragment_ViewBinding(MyTradeFragment target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyTradeFragment target = this.target;
        // Calling unbind a second time throws, because target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
    }
}
