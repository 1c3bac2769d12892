/*
 * Finds the close icon, content text and icon of GoldTurnBlessDialog in the given root and assigns
 * them to its fields; no click listeners are set here. unbind nulls the three fields, and calling
 * it twice throws IllegalStateException.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class GoldTurnBlessDialog_ViewBinding implements Unbinder {
  public GoldTurnBlessDialog target;

  @UiThread
  public GoldTurnBlessDialog_ViewBinding(GoldTurnBlessDialog target) {
    // Searches the dialog window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoldTurnBlessDialog_ViewBinding(GoldTurnBlessDialog target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the quoted field if the id is missing; the
    // last two also check the view type.
    target.ivClose = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose'");
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.ivGoldOneImage = Utils.findRequiredViewAsType(source, R.id.ivGoldOneImage, "field 'ivGoldOneImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldTurnBlessDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvContent = null;
    target.ivGoldOneImage = null;
  }
}
