/*
 * Binds the VIP price layout and its divider into VipHolder by id, and nulls both on unbind.
 */
package com.a3733.gamebox.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.VipPriceLayout;

public class GameDetailNewsAdapter$VipHolder_ViewBinding implements Unbinder {
    public GameDetailNewsAdapter.VipHolder target;


    @UiThread
    public GameDetailNewsAdapter$VipHolder_ViewBinding(GameDetailNewsAdapter.VipHolder target, View source) {
        this.target = target;
        target.vipPriceLayout = Utils.findRequiredViewAsType(source, R.id.vipPriceLayout, "field 'vipPriceLayout'", VipPriceLayout.class);
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    }




    @Override
    @CallSuper
    public void unbind() {
        GameDetailNewsAdapter.VipHolder target = this.target;
        // Guards against unbinding twice; target is nulled just below.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.vipPriceLayout = null;
        target.line = null;

    }
}
