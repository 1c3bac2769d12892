/*
 * Attaches ClockInMsgDialog's views and click handling to a view tree, and later detaches them.
 * The constructor looks up four views by id into the dialog's fields. It wires two ids, tv_btn and
 * btnCancel, to the dialog's single onClick, which tells them apart by the view passed in. The two
 * clickable views are kept here so that unbind can detach them. The one-argument constructor
 * searches from the dialog window's decor view, and unbind may run only once per instance.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class ClockInMsgDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null check is what rejects a second call.
     */
    public ClockInMsgDialog target;

    public View btnView;
    public View cancelBtnView;

    @UiThread
    public ClockInMsgDialog_ViewBinding(ClockInMsgDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClockInMsgDialog_ViewBinding(final ClockInMsgDialog target, View source) {
        this.target = target;

        target.mCardView = Utils.findRequiredViewAsType(source, R.id.mCardView, "field 'mCardView'", CardView.class);
        // tv_btn is both a field and a click target, so it is fetched once as a plain View, cast
        // for the field, and then reused for the listener.
        View view = Utils.findRequiredView(source, R.id.tv_btn, "field 'btn' and method 'onClick'");
        target.btn = Utils.castView(view, R.id.tv_btn, "field 'btn'", TextView.class);
        btnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivTopIcon = Utils.findRequiredViewAsType(source, R.id.iv_top_icon, "field 'ivTopIcon'", ImageView.class);
        // btnCancel has no field on the dialog; only its listener is set, and the view is kept for
        // unbind.
        view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onClick'");
        cancelBtnView = view;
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
        ClockInMsgDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so a repeated call fails at the check above instead of
        // touching released views.
        this.target = null;

        target.mCardView = null;
        target.btn = null;
        target.tvTitle = null;
        target.ivTopIcon = null;

        // Removing the listeners drops the anonymous listeners' hold on the dialog.
        btnView.setOnClickListener(null);
        btnView = null;
        cancelBtnView.setOnClickListener(null);
        cancelBtnView = null;
    }
}
