/*
 * Resolves the six view fields of a card row holder from the inflated item view and releases them
 * in unbind. Every id must exist in the layout with the stated class, or the lookup throws an
 * exception naming the field. Unbind throws if called a second time, since the first call clears
 * target before nulling the fields.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class GameTransFormExChangeAdapter$TransFormHolder_ViewBinding implements Unbinder {
    public GameTransFormExChangeAdapter.TransFormHolder target;

    @UiThread
    public GameTransFormExChangeAdapter$TransFormHolder_ViewBinding(GameTransFormExChangeAdapter.TransFormHolder target, View source) {
        this.target = target;

        // The holder fills tvTransFormPoint with highlighted text and both styles and listens for
        // clicks on tvExChange, so both must be TextViews.
        target.tvTransFormPoint = Utils.findRequiredViewAsType(source, R.id.tvTransFormPoint, "field 'tvTransFormPoint'", TextView.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
        target.tvReachMoney = Utils.findRequiredViewAsType(source, R.id.tvReachMoney, "field 'tvReachMoney'", TextView.class);
        target.tvExChange = Utils.findRequiredViewAsType(source, R.id.tvExChange, "field 'tvExChange'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GameTransFormExChangeAdapter.TransFormHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTransFormPoint = null;
        target.ivIcon = null;
        target.tvTitle = null;
        target.tvDesc = null;
        target.tvReachMoney = null;
        target.tvExChange = null;
    }
}
