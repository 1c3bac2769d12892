/*
 * Connects GameDetailWelfareView's ButterKnife fields to its inflated views and clears them again.
 * The constructor fills tvTitle, etv and layoutHint. unbind nulls the same three fields and may
 * run only once.
 */
package com.a3733.gamebox.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;
import com.ms.square.android.expandabletextview.ExpandableTextView;

public class GameDetailWelfareView_ViewBinding implements Unbinder {
    public GameDetailWelfareView target;

    @UiThread
    public GameDetailWelfareView_ViewBinding(GameDetailWelfareView target) {
        // The single-argument form searches the target's own view tree.
        this(target, target);
    }

    @UiThread
    public GameDetailWelfareView_ViewBinding(GameDetailWelfareView target, View source) {
        this.target = target;

        // findRequiredView variants throw if the id is missing, so a layout without these views
        // fails at bind time.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.etv = Utils.findRequiredViewAsType(source, R.id.etv, "field 'etv'", ExpandableTextView.class);
        target.layoutHint = Utils.findRequiredView(source, R.id.layoutHint, "field 'layoutHint'");
    }

    @Override
    @CallSuper
    public void unbind() {
        GameDetailWelfareView target = this.target;
        // Dropping target before clearing the fields makes a second unbind throw instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.etv = null;
        target.layoutHint = null;
    }
}
