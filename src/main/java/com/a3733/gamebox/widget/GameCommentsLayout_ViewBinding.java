/*
 * Connects GameCommentsLayout's ButterKnife fields to views in an inflated hierarchy and clears
 * them again. The constructor fills tvCount, btnShowAll and layoutContainer. unbind nulls the same
 * three fields and may run only once.
 */
package com.a3733.gamebox.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class GameCommentsLayout_ViewBinding implements Unbinder {
    public GameCommentsLayout target;

    @UiThread
    public GameCommentsLayout_ViewBinding(GameCommentsLayout target) {
        // The single-argument form searches the target's own view tree.
        this(target, target);
    }

    @UiThread
    public GameCommentsLayout_ViewBinding(GameCommentsLayout target, View source) {
        this.target = target;

        // findRequiredView variants throw if the id is missing, so a layout without these views
        // fails at bind time rather than later.
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
        target.btnShowAll = Utils.findRequiredView(source, R.id.btnShowAll, "field 'btnShowAll'");
        target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layoutContainer, "field 'layoutContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GameCommentsLayout target = this.target;
        // Dropping target before clearing the fields makes a second unbind throw instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCount = null;
        target.btnShowAll = null;
        target.layoutContainer = null;
    }
}
