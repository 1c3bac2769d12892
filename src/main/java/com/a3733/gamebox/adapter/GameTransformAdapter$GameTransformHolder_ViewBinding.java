/*
 * Wires the row views of GameTransformAdapter.GameTransformHolder to their ids in the inflated
 * item layout, and clears them again. The constructor looks up each of the eleven views in source
 * and writes it into the holder's fields. unbind nulls exactly the same set of fields, so both
 * lists must change together. The binding keeps its reference to the holder until unbind, which
 * may run only once.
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

public class GameTransformAdapter$GameTransformHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It becomes null after unbind, and that is how a second unbind call is
   * detected.
   */
  public GameTransformAdapter.GameTransformHolder target;

  @UiThread
  public GameTransformAdapter$GameTransformHolder_ViewBinding(
      GameTransformAdapter.GameTransformHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from source or if the view is not of the
    // given class. A layout change that drops or retypes one of these views therefore fails here,
    // when the holder is created, rather than later in onBind.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'tvSubTitle'", TextView.class);
    target.tvBriefContent = Utils.findRequiredViewAsType(source, R.id.tvBriefContent, "field 'tvBriefContent'", TextView.class);
    target.layoutTag = Utils.findRequiredViewAsType(source, R.id.layoutTag, "field 'layoutTag'", LinearLayout.class);
    target.tvOtherInfo = Utils.findRequiredViewAsType(source, R.id.tvOtherInfo, "field 'tvOtherInfo'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tvContact, "field 'tvContact'", TextView.class);
    target.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.ivGameIcon, "field 'ivGameIcon'", ImageView.class);
    // llWelfare is looked up as a plain View, so no type check is made.
    target.llWelfare = Utils.findRequiredView(source, R.id.llWelfare, "field 'llWelfare'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GameTransformAdapter.GameTransformHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later call fails the check above.
    this.target = null;

    target.tvMoney = null;
    target.tvTotal = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.tvBriefContent = null;
    target.layoutTag = null;
    target.tvOtherInfo = null;
    target.tvDesc = null;
    target.tvContact = null;
    target.ivGameIcon = null;
    target.llWelfare = null;
  }
}
