package com.a3733.gamebox.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.download.DownloadBadgeView;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds the fragment's views and sends clicks on the search and download views to its onClick.
 */
public class MainGiftFragment_ViewBinding implements Unbinder {
    public MainGiftFragment target;

    /**
     * Click targets are kept so unbind can remove their listeners.
     */
    public View downloadBadgeViewRef;
    public View btnSearchViewRef;

    @UiThread
    public MainGiftFragment_ViewBinding(final MainGiftFragment target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.lineAppBar = Utils.findRequiredView(source, R.id.lineAppBar, "field 'lineAppBar'");
        View view;
        view = Utils.findRequiredView(source, R.id.downloadBadgeView, "field 'downloadBadgeView' and method 'onClick'");
        target.downloadBadgeView = Utils.castView(view, R.id.downloadBadgeView, "field 'downloadBadgeView'", DownloadBadgeView.class);
        downloadBadgeViewRef = view;
        // DebouncingOnClickListener drops clicks that follow too quickly, before onClick runs its
        // own fast click check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.ivQrCode, "field 'ivQrCode'", ImageView.class);
        target.topContainer = Utils.findRequiredViewAsType(source, R.id.topContainer, "field 'topContainer'", LinearLayout.class);
        target.ivTopBarBg = Utils.findRequiredViewAsType(source, R.id.ivTopBarBg, "field 'ivTopBarBg'", ImageView.class);
        // btnSearch has a click listener only and no fragment field.
        view = Utils.findRequiredView(source, R.id.btnSearch, "method 'onClick'");
        btnSearchViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Clears fields and click listeners so neither the views nor the fragment keep references
     * after unbind; a second call throws.
     */
    @Override
    @CallSuper
    public void unbind() {
        MainGiftFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.lineAppBar = null;
        target.downloadBadgeView = null;
        target.ivQrCode = null;
        target.topContainer = null;
        target.ivTopBarBg = null;

        // Removing the listeners drops the anonymous classes that hold the fragment.
        downloadBadgeViewRef.setOnClickListener(null);
        downloadBadgeViewRef = null;
        btnSearchViewRef.setOnClickListener(null);
        btnSearchViewRef = null;
    }
}
