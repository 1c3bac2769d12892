/*
 * Binds a GameCheckUpdateDialog's no-tips check box, cancel and confirm texts and update-info text
 * with ButterKnife by filling its fields. It attaches no click listeners, and unbind nulls the
 * four fields.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class GameCheckUpdateDialog_ViewBinding implements Unbinder {
  public GameCheckUpdateDialog target;

  @UiThread
  public GameCheckUpdateDialog_ViewBinding(GameCheckUpdateDialog target) {
    // Uses the window's decor view, so the dialog's content must already be set or the lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameCheckUpdateDialog_ViewBinding(GameCheckUpdateDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.cbNoTips = Utils.findRequiredViewAsType(source, R.id.cbNoTips, "field 'cbNoTips'", CheckBox.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tvSure, "field 'tvSure'", TextView.class);
    target.tvShowGameUpdateInfo = Utils.findRequiredViewAsType(source, R.id.tvShowGameUpdateInfo, "field 'tvShowGameUpdateInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameCheckUpdateDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first, so a repeated unbind throws.
    this.target = null;

    target.cbNoTips = null;
    target.tvCancel = null;
    target.tvSure = null;
    target.tvShowGameUpdateInfo = null;
  }
}
