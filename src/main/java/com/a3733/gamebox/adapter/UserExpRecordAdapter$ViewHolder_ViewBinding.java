/*
 * Binds the five text views of UserExpRecordAdapter.ViewHolder to views looked up by id in the row
 * view, and nulls them in unbind. These are the same ids that UserGoldRecordAdapter's binding
 * looks up, because both adapters inflate item_user_gold_record for their record rows.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class UserExpRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
    public UserExpRecordAdapter.ViewHolder target;

    @UiThread
    public UserExpRecordAdapter$ViewHolder_ViewBinding(UserExpRecordAdapter.ViewHolder target, View source) {
        this.target = target;

        // All five lookups are required, so tvResult and tvOrderId must exist in the layout even
        // though the experience row hides them right after binding.
        target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tvCreateTime, "field 'tvCreateTime'", TextView.class);
        target.tvRuleName = Utils.findRequiredViewAsType(source, R.id.tvRuleName, "field 'tvRuleName'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
        target.tvResult = Utils.findRequiredViewAsType(source, R.id.tvResult, "field 'tvResult'", TextView.class);
        target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tvOrderId, "field 'tvOrderId'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserExpRecordAdapter.ViewHolder target = this.target;
        // A null target means unbind already ran once; the exception stops a second clear from
        // going unnoticed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCreateTime = null;
        target.tvRuleName = null;
        target.tvNum = null;
        target.tvResult = null;
        target.tvOrderId = null;
    }
}
