/*
 * Connects MainRankSjwFragment's bound fields to views in its inflated layout and sends clicks on
 * the search button and download badge to the fragment's onClick. The constructor looks up each
 * required view by id and fails with the given description if it is missing or of the wrong type.
 * unbind reverses this by clearing the fields and listeners, and it may run only once.
 */
package com.a3733.gamebox.sjw.tabfragment;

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

public class MainRankSjwFragment_ViewBinding implements Unbinder {
    public MainRankSjwFragment target;
    /**
     * These views are kept so that unbind can remove the click listeners it set.
     */
    public View viewDownloadBadge;
    public View viewSearch;

    @UiThread
    public MainRankSjwFragment_ViewBinding(final MainRankSjwFragment target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.lineAppBar = Utils.findRequiredView(source, R.id.lineAppBar, "field 'lineAppBar'");
        // The badge is both a field and a click source, so it is found once and then cast into the
        // typed field.
        viewDownloadBadge = Utils.findRequiredView(source, R.id.downloadBadgeView, "field 'downloadBadgeView' and method 'onClick'");
        target.downloadBadgeView = Utils.castView(viewDownloadBadge, R.id.downloadBadgeView, "field 'downloadBadgeView'", DownloadBadgeView.class);
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, on top of the ClickUtils check inside onClick.
        viewDownloadBadge.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.ivQrCode, "field 'ivQrCode'", ImageView.class);
        target.ivTopBarBg = Utils.findRequiredViewAsType(source, R.id.ivTopBarBg, "field 'ivTopBarBg'", ImageView.class);
        target.topContainer = Utils.findRequiredViewAsType(source, R.id.topContainer, "field 'topContainer'", LinearLayout.class);
        // The search button only gets a listener; no field on the fragment holds it.
        viewSearch = Utils.findRequiredView(source, R.id.btnSearch, "method 'onClick'");
        viewSearch.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MainRankSjwFragment target = this.target;
        // A second call finds target already null and throws, so unbinding twice is an error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.lineAppBar = null;
        target.downloadBadgeView = null;
        target.ivQrCode = null;
        target.ivTopBarBg = null;
        target.topContainer = null;

        // Removing the listeners stops the views from holding on to the fragment through the
        // anonymous listeners.
        viewDownloadBadge.setOnClickListener(null);
        viewDownloadBadge = null;
        viewSearch.setOnClickListener(null);
        viewSearch = null;
    }
}
