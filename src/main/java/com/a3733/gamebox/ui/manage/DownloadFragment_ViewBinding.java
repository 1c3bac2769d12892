/*
 * Connects DownloadFragment to its inflated layout. It finds the stop-all button and the ad
 * container by id and stores them in the fragment's fields, and it routes clicks on both buttons
 * to the fragment's onClick. unbind reverses this and may be called only once.
 */
package com.a3733.gamebox.ui.manage;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class DownloadFragment_ViewBinding implements Unbinder {
    public DownloadFragment target;

    public View stopAllView;
    public View delAllView;

    @UiThread
    public DownloadFragment_ViewBinding(final DownloadFragment target, View source) {
        this.target = target;

        View view;
        stopAllView = view = Utils.findRequiredView(source, R.id.btnStopAll, "field 'btnStopAll' and method 'onClick'");
        target.btnStopAll = Utils.castView(view, R.id.btnStopAll, "field 'btnStopAll'", TextView.class);
        // The debounced listener suppresses rapid repeated clicks before they reach onClick, on
        // top of the fragment's own fast-click check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mExpressContainer = Utils.findRequiredViewAsType(source, R.id.expressAdContainer, "field 'mExpressContainer'", FrameLayout.class);
        // The delete-all button has no field in the fragment; only its view is kept here so unbind
        // can detach its listener.
        delAllView = view = Utils.findRequiredView(source, R.id.btnDelAll, "method 'onClick'");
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
        DownloadFragment target = this.target;
        // target is nulled on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnStopAll = null;
        target.mExpressContainer = null;

        // Listeners are cleared so the views no longer call back into the fragment after
        // unbinding.
        stopAllView.setOnClickListener(null);
        stopAllView = null;
        delAllView.setOnClickListener(null);
        delAllView = null;
    }
}
