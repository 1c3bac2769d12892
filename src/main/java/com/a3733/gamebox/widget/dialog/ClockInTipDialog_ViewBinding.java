/*
 * Attaches ClockInTipDialog's nine fields and three click targets, then detaches them on unbind.
 * Every field lookup is required, so a layout missing any listed id fails during binding rather
 * than leaving a null field. The click targets are the llCancel and llCommit views and the
 * iv_close icon, all sent to the dialog's onClick, which branches on the view id. btnCancel and
 * btnCommit are bound only as fields so the dialog can set their labels. ButterKnife.bind in the
 * dialog's constructor supplies the inflated content view as the source.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.a3733.cwbgamebox.widget.ClockInMsgView;
import com.a3733.gamebox.R;

public class ClockInTipDialog_ViewBinding implements Unbinder {
    public ClockInTipDialog target;

    public View cancelView;
    public View commitView;
    public View closeView;

    @UiThread
    public ClockInTipDialog_ViewBinding(ClockInTipDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClockInTipDialog_ViewBinding(final ClockInTipDialog target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        // Cast to ClockInMsgView so the dialog can call setMsgList on it.
        target.llMsg = Utils.findRequiredViewAsType(source, R.id.llMsg, "field 'llMsg'", ClockInMsgView.class);
        target.tvGold = Utils.findRequiredViewAsType(source, R.id.tvGold, "field 'tvGold'", TextView.class);
        target.tvSvipGold = Utils.findRequiredViewAsType(source, R.id.tvSvipGold, "field 'tvSvipGold'", TextView.class);
        target.tvRewardTip = Utils.findRequiredViewAsType(source, R.id.tvRewardTip, "field 'tvRewardTip'", TextView.class);
        target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", TextView.class);
        target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btnCommit, "field 'btnCommit'", TextView.class);
        // Taps are taken on llCancel rather than on the btnCancel field, which matches the id the
        // dialog's onClick checks.
        View view = Utils.findRequiredView(source, R.id.llCancel, "method 'onClick'");
        cancelView = view;
        // Each listener is an anonymous DebouncingOnClickListener that holds the dialog, and
        // unbind clears them so the views stop referencing it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.llCommit, "method 'onClick'");
        commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        closeView = view;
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
        ClockInTipDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the target first makes a second unbind throw at the check above.
        this.target = null;

        target.tvTitle = null;
        target.llMsg = null;
        target.tvGold = null;
        target.tvSvipGold = null;
        target.tvRewardTip = null;
        target.checkbox = null;
        target.image = null;
        target.btnCancel = null;
        target.btnCommit = null;

        // Listeners are removed from the same three stored views that received them in the
        // constructor.
        cancelView.setOnClickListener(null);
        cancelView = null;
        commitView.setOnClickListener(null);
        commitView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
