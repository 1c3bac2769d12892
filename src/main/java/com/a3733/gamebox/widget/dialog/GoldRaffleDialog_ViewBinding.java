/*
 * Looks up GoldRaffleDialog's ten views in a given root and stores them into the dialog's fields.
 * No click listeners are wired here, because the dialog registers its own in bindClicks. unbind
 * nulls every field and drops the target, and a second call throws IllegalStateException.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.luhaoming.libraries.widget.HMRecyclerView;

import com.a3733.gamebox.R;

public class GoldRaffleDialog_ViewBinding implements Unbinder {
  public GoldRaffleDialog target;

  @UiThread
  public GoldRaffleDialog_ViewBinding(GoldRaffleDialog target) {
    // Searches the dialog window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoldRaffleDialog_ViewBinding(GoldRaffleDialog target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is absent or the view has
    // a different type.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'ivBg'", ImageView.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.ivTop, "field 'ivTop'", ImageView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.ivGoldOneImage = Utils.findRequiredViewAsType(source, R.id.ivGoldOneImage, "field 'ivGoldOneImage'", ImageView.class);
    target.tvGoldOneText = Utils.findRequiredViewAsType(source, R.id.tvGoldOneText, "field 'tvGoldOneText'", TextView.class);
    // The two result containers are bound as plain Views, so only their presence is checked, not
    // their type.
    target.llGoldRaffleOne = Utils.findRequiredView(source, R.id.llGoldRaffleOne, "field 'llGoldRaffleOne'");
    target.llGoldRaffleTen = Utils.findRequiredView(source, R.id.llGoldRaffleTen, "field 'llGoldRaffleTen'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", HMRecyclerView.class);
    target.tvGoldRaffleTenTips = Utils.findRequiredViewAsType(source, R.id.tvGoldRaffleTenTips, "field 'tvGoldRaffleTenTips'", TextView.class);
    target.tvGoldRaffleOneTips = Utils.findRequiredViewAsType(source, R.id.tvGoldRaffleOneTips, "field 'tvGoldRaffleOneTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldRaffleDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeated unbind fail at the check above.
    this.target = null;

    target.ivBg = null;
    target.ivTop = null;
    target.ivClose = null;
    target.ivGoldOneImage = null;
    target.tvGoldOneText = null;
    target.llGoldRaffleOne = null;
    target.llGoldRaffleTen = null;
    target.recyclerView = null;
    target.tvGoldRaffleTenTips = null;
    target.tvGoldRaffleOneTips = null;
  }
}
