/*
 * Binds the five text views of UserGoldRecordAdapter.ViewHolder to views looked up by id in the
 * row view, and nulls them in unbind. The constructor must run before unbind, and unbind succeeds
 * only once per instance.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class UserGoldRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
    public UserGoldRecordAdapter.ViewHolder target;

    @UiThread
    public UserGoldRecordAdapter$ViewHolder_ViewBinding(UserGoldRecordAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup is required, so a row layout lacking any of these ids, or holding a view of
        // another class under one, throws here instead of producing a partly bound holder.
        target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tvCreateTime, "field 'tvCreateTime'", TextView.class);
        target.tvRuleName = Utils.findRequiredViewAsType(source, R.id.tvRuleName, "field 'tvRuleName'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
        target.tvResult = Utils.findRequiredViewAsType(source, R.id.tvResult, "field 'tvResult'", TextView.class);
        target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tvOrderId, "field 'tvOrderId'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserGoldRecordAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields means a second unbind call reaches the guard above and
        // throws instead of clearing an already cleared holder.
        this.target = null;

        target.tvCreateTime = null;
        target.tvRuleName = null;
        target.tvNum = null;
        target.tvResult = null;
        target.tvOrderId = null;
    }
}
