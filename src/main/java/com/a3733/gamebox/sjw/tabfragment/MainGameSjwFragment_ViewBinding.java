/*
 * Connects MainGameSjwFragment's annotated fields to views in its layout and routes clicks on the
 * download badge and both search views to its onClick. The constructor looks up every view by ID
 * in source, and unbind reverses all of it. The fragment gets an instance through ButterKnife.bind
 * and keeps it as its Unbinder.
 */
package com.a3733.gamebox.sjw.tabfragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.download.DownloadBadgeView;
import com.google.android.material.tabs.TabLayout;

public class MainGameSjwFragment_ViewBinding implements Unbinder {
    public MainGameSjwFragment target;

    /**
     * These three references let unbind detach the click listeners after the fragment's own fields
     * have been nulled.
     */
    public View viewDownloadBadgeView;
    public View viewBtnSearch;
    public View viewIvSearch;

    @UiThread
    public MainGameSjwFragment_ViewBinding(final MainGameSjwFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the ID is missing from source or the view has the wrong type; the
        // quoted text names the field in that error.
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", FrameLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.lineAppBar = Utils.findRequiredView(source, R.id.lineAppBar, "field 'lineAppBar'");
        // Each click target is looked up once, cast to the field type, stored for unbind and given
        // a listener.
        view = Utils.findRequiredView(source, R.id.downloadBadgeView, "field 'downloadBadgeView' and method 'onClick'");
        target.downloadBadgeView = Utils.castView(view, R.id.downloadBadgeView, "field 'downloadBadgeView'", DownloadBadgeView.class);
        viewDownloadBadgeView = view;
        // The debouncing listener drops a further click that arrives before the main thread has
        // cycled since the last accepted one. This adds to the fragment's own fast-click check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onClick'");
        target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", TextView.class);
        viewBtnSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.ivQrCode, "field 'ivQrCode'", ImageView.class);
        target.ivTopBarBg = Utils.findRequiredViewAsType(source, R.id.ivTopBarBg, "field 'ivTopBarBg'", ImageView.class);
        target.topContainer = Utils.findRequiredViewAsType(source, R.id.topContainer, "field 'topContainer'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ivSearch, "field 'ivSearch' and method 'onClick'");
        target.ivSearch = Utils.castView(view, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
        viewIvSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first makes a second call fail with IllegalStateException instead of
        // touching views that were already released.
        MainGameSjwFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the fragment drop its references to the destroyed view tree.
        target.rootLayout = null;
        target.tabLayout = null;
        target.lineAppBar = null;
        target.downloadBadgeView = null;
        target.btnSearch = null;
        target.ivQrCode = null;
        target.ivTopBarBg = null;
        target.topContainer = null;
        target.ivSearch = null;

        // Removing the listeners stops the views from keeping the fragment reachable through
        // target.
        viewDownloadBadgeView.setOnClickListener(null);
        viewDownloadBadgeView = null;
        viewBtnSearch.setOnClickListener(null);
        viewBtnSearch = null;
        viewIvSearch.setOnClickListener(null);
        viewIvSearch = null;
    }
}
