/*
 * Butter Knife binding for StrategyGameActivity: the constructors find the four annotated views by
 * id and store them in the activity's fields, and unbind clears those fields again. The binding
 * must be made before any code touches these views, and unbind may run only once.
 */
package com.a3733.gamebox.tab.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.luhaoming.libraries.widget.HMRecyclerView;
import cn.luhaoming.libraries.widget.RecyclerViewHeader;

import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.GameInfoHeaderView;

public class StrategyGameActivity_ViewBinding implements Unbinder {
    public StrategyGameActivity activity;

    @UiThread
    public StrategyGameActivity_ViewBinding(StrategyGameActivity activity) {
        // With no root given, the lookup runs under the window's decor view, which covers the
        // whole layout.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public StrategyGameActivity_ViewBinding(StrategyGameActivity activity, View source) {
        this.activity = activity;

        // Each lookup throws if the id is absent or the view has another type, and the message
        // names the field.
        activity.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", LinearLayout.class);
        activity.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RecyclerViewHeader.class);
        activity.mGameInfoHeaderView = Utils.findRequiredViewAsType(source, R.id.headerViewInfo, "field 'mGameInfoHeaderView'", GameInfoHeaderView.class);
        activity.rvGameScreenshot = Utils.findRequiredViewAsType(source, R.id.rvGameScreenshot, "field 'rvGameScreenshot'", HMRecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        StrategyGameActivity target = this.activity;
        // A second unbind throws because the first one cleared the reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        target.rootLayout = null;
        target.header = null;
        target.mGameInfoHeaderView = null;
        target.rvGameScreenshot = null;
    }
}
