/*
 * Wires ExchangePropTipDialog's views, and routes its two clickable ids to the dialog's onClick.
 * It keeps the clicked views so unbind can detach their listeners. Both tv_btn and btnCancel use
 * DebouncingOnClickListener, which adds ButterKnife's tap debouncing on top of the dialog's own
 * fast-click check. unbind clears the fields, drops the listeners and throws if called twice.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.download.DownloadButton;

public class ExchangePropTipDialog_ViewBinding implements Unbinder {
    public ExchangePropTipDialog target;

    public View viewTvBtn;
    public View viewBtnCancel;

    @UiThread
    public ExchangePropTipDialog_ViewBinding(ExchangePropTipDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExchangePropTipDialog_ViewBinding(final ExchangePropTipDialog target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        // tv_btn is both a field and a click target, so it is found once as a plain View, cast
        // afterwards and kept in viewTvBtn.
        view = Utils.findRequiredView(source, R.id.tv_btn, "field 'btn' and method 'onClick'");
        target.btn = Utils.castView(view, R.id.tv_btn, "field 'btn'", TextView.class);
        viewTvBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mDownloadButton = Utils.findRequiredViewAsType(source, R.id.mDownloadButton, "field 'mDownloadButton'", DownloadButton.class);
        // btnCancel has no field in the dialog. The view is kept only in viewBtnCancel so its
        // listener can be removed in unbind.
        view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onClick'");
        viewBtnCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ExchangePropTipDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvContent = null;
        target.btn = null;
        target.mDownloadButton = null;

        // Removing the listeners releases the anonymous classes' hold on the dialog after
        // unbinding.
        viewTvBtn.setOnClickListener(null);
        viewTvBtn = null;
        viewBtnCancel.setOnClickListener(null);
        viewBtnCancel = null;
    }
}
