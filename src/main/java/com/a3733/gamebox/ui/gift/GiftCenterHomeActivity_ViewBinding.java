/*
 * Wires GiftCenterHomeActivity to its layout: the constructor looks up rlTop and etSearch in
 * source and attaches debouncing click listeners on back and tvSearch that forward to OnClick.
 * unbind reverses this.
 */
package com.a3733.gamebox.ui.gift;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.luhaoming.libraries.widget.ClearEditText;

import com.a3733.gamebox.R;

public class GiftCenterHomeActivity_ViewBinding implements Unbinder {
    public GiftCenterHomeActivity target;

    public View backView;
    public View tvSearchView;

    @UiThread
    public GiftCenterHomeActivity_ViewBinding(GiftCenterHomeActivity target) {
        // Uses the window's decor view as the root to search for the bound views.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GiftCenterHomeActivity_ViewBinding(final GiftCenterHomeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent; the quoted text names the field in that
        // error.
        target.rlTop = Utils.findRequiredView(source, R.id.rlTop, "field 'rlTop'");
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSearch, "method 'OnClick'");
        tvSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GiftCenterHomeActivity target = this.target;
        // target is cleared first, so a second unbind call throws instead of clearing twice.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlTop = null;
        target.etSearch = null;

        // Removing the listeners drops the views' references to the activity held by the
        // forwarding lambdas.
        backView.setOnClickListener(null);
        backView = null;
        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
    }
}
