/*
 * Connects MainGameFragment to its layout: looks up each view by id in the root view, assigns it
 * to the fragment's matching field and routes clicks on six views to the fragment's onClick
 * through debouncing listeners. The required lookups throw when a view is absent or has the wrong
 * type, and the message names the field. unbind reverses this once, clearing the fragment's fields
 * and every listener.
 */
package com.a3733.gamebox.ui;

import android.view.View;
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

public class MainGameFragment_ViewBinding implements Unbinder {
    public MainGameFragment target;

    /**
     * Clickable views kept so unbind can detach their listeners; ivQrCode is kept only here
     * because the fragment has no field for it.
     */
    public View downloadBadgeClick;
    public View timeLimitWelfareClick;
    public View limitWelfareCertClick;
    public View firstCouponClick;
    public View searchClick;
    public View qrCodeClick;

    @UiThread
    public MainGameFragment_ViewBinding(final MainGameFragment target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        // Views that are both a field and a click target are found once, checked for type with
        // castView, then given a listener.
        View view = Utils.findRequiredView(source, R.id.downloadBadgeView, "field 'downloadBadgeView' and method 'onClick'");
        target.downloadBadgeView = Utils.castView(view, R.id.downloadBadgeView, "field 'downloadBadgeView'", DownloadBadgeView.class);
        downloadBadgeClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvTimeLimitWelfare, "field 'tvTimeLimitWelfare' and method 'onClick'");
        target.tvTimeLimitWelfare = Utils.castView(view, R.id.tvTimeLimitWelfare, "field 'tvTimeLimitWelfare'", TextView.class);
        timeLimitWelfareClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llWelfareEnter = Utils.findRequiredViewAsType(source, R.id.llWelfareEnter, "field 'llWelfareEnter'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ivLimitWelfareCertification, "field 'ivLimitWelfareCertification' and method 'onClick'");
        target.ivLimitWelfareCertification = Utils.castView(view, R.id.ivLimitWelfareCertification, "field 'ivLimitWelfareCertification'", ImageView.class);
        limitWelfareCertClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivFirstReceiveCoupon, "field 'ivFirstReceiveCoupon' and method 'onClick'");
        target.ivFirstReceiveCoupon = Utils.castView(view, R.id.ivFirstReceiveCoupon, "field 'ivFirstReceiveCoupon'", ImageView.class);
        firstCouponClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onClick'");
        target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", TextView.class);
        searchClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivTopBarBg = Utils.findRequiredViewAsType(source, R.id.ivTopBarBg, "field 'ivTopBarBg'", ImageView.class);
        target.topContainer = Utils.findRequiredViewAsType(source, R.id.topContainer, "field 'topContainer'", LinearLayout.class);
        // Only a listener is bound here, so a missing ivQrCode still throws, but the fragment gets
        // no field for it.
        view = Utils.findRequiredView(source, R.id.ivQrCode, "method 'onClick'");
        qrCodeClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws; clearing target first marks the bindings as released.
        MainGameFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this the fragment's view fields are null, which is why its asynchronous callbacks
        // check them before use.
        target.tabLayout = null;
        target.downloadBadgeView = null;
        target.tvTimeLimitWelfare = null;
        target.llWelfareEnter = null;
        target.ivLimitWelfareCertification = null;
        target.ivFirstReceiveCoupon = null;
        target.btnSearch = null;
        target.ivTopBarBg = null;
        target.topContainer = null;

        // Removing the listeners drops the views' references to the fragment through the anonymous
        // listener classes.
        downloadBadgeClick.setOnClickListener(null);
        downloadBadgeClick = null;
        timeLimitWelfareClick.setOnClickListener(null);
        timeLimitWelfareClick = null;
        limitWelfareCertClick.setOnClickListener(null);
        limitWelfareCertClick = null;
        firstCouponClick.setOnClickListener(null);
        firstCouponClick = null;
        searchClick.setOnClickListener(null);
        searchClick = null;
        qrCodeClick.setOnClickListener(null);
        qrCodeClick = null;
    }
}
