/*
 * Connects the views of one MyFanliAdapter row to the fields of MyFanliAdapter.Holder and later
 * releases them. ButterKnife.bind in the Holder constructor reaches this class. Its constructor
 * looks up each id inside the row's root view and stores the match on the holder, and unbind nulls
 * those same fields. The holder's fields are valid only between construction and unbind, and the
 * adapter's onBind relies on every one of them being set.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class MyFanliAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the holder. Null once unbind has run, which also marks the binding as
   * already cleared.
   */
  public MyFanliAdapter.Holder target;

  @UiThread
  public MyFanliAdapter$Holder_ViewBinding(MyFanliAdapter.Holder target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another class makes construction fail
    // with an exception. The row layout must therefore contain all fifteen ids with these view
    // types. The quoted field name only feeds that error message.
    target.llGame = Utils.findRequiredViewAsType(source, R.id.llGame, "field 'llGame'", LinearLayout.class);
    target.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.ivGameIcon, "field 'ivGameIcon'", ImageView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tvGameName, "field 'tvGameName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvCondition = Utils.findRequiredViewAsType(source, R.id.tvCondition, "field 'tvCondition'", TextView.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tvService, "field 'tvService'", TextView.class);
    target.tvRoleId = Utils.findRequiredViewAsType(source, R.id.tvRoleId, "field 'tvRoleId'", TextView.class);
    target.tvRoleName = Utils.findRequiredViewAsType(source, R.id.tvRoleName, "field 'tvRoleName'", TextView.class);
    target.tvReject = Utils.findRequiredViewAsType(source, R.id.tvReject, "field 'tvReject'", TextView.class);
    target.tvGiveType = Utils.findRequiredViewAsType(source, R.id.tvGiveType, "field 'tvGiveType'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tvCode, "field 'tvCode'", TextView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tvCopy, "field 'tvCopy'", TextView.class);
    target.llResult = Utils.findRequiredViewAsType(source, R.id.llResult, "field 'llResult'", LinearLayout.class);
    target.llCode = Utils.findRequiredViewAsType(source, R.id.llCode, "field 'llCode'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Target is read and cleared before any field is touched, so a second unbind call throws
    // IllegalStateException instead of nulling the fields twice.
    MyFanliAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every reference lets the row's views be collected. Any onBind that runs after this
    // would find null fields.
    target.llGame = null;
    target.ivGameIcon = null;
    target.tvGameName = null;
    target.tvTitle = null;
    target.tvStatus = null;
    target.tvCondition = null;
    target.tvService = null;
    target.tvRoleId = null;
    target.tvRoleName = null;
    target.tvReject = null;
    target.tvGiveType = null;
    target.tvCode = null;
    target.tvCopy = null;
    target.llResult = null;
    target.llCode = null;
  }
}
