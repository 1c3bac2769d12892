/*
 * Binds the single offer button of BargainListActivity to its btnBargain field and sends its
 * clicks to onClick through ButterKnife. The view reference is also kept here so that unbind can
 * detach the listener and clear the field. unbind may run only once.
 */
package com.a3733.gamebox.ui.xiaohao;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class BargainListActivity_ViewBinding implements Unbinder {
    public BargainListActivity target;
    public View viewBtnBargain;

    @UiThread
    public BargainListActivity_ViewBinding(BargainListActivity target) {
        // Searches from the window's decor view, so the button can be anywhere in the activity's
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BargainListActivity_ViewBinding(final BargainListActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btnBargain, "field 'btnBargain' and method 'onClick'");
        // castView checks that the found view is a Button and fails with the quoted field name if
        // it is not.
        target.btnBargain = Utils.castView(view, R.id.btnBargain, "field 'btnBargain'", Button.class);
        viewBtnBargain = view;
        // The debouncing listener drops a click that follows another too closely, so a double tap
        // calls onClick only once.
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
        BargainListActivity target = this.target;
        // A second unbind fails here rather than touching a view reference that is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBargain = null;

        viewBtnBargain.setOnClickListener(null);
        viewBtnBargain = null;
    }
}
