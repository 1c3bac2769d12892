/*
 * Binds MainActivity's views with ButterKnife. The constructor looks up each required id in source
 * and assigns the view to the matching field, and unbind later sets the target and every field to
 * null. A missing id or a view of the wrong type makes the lookup throw, naming the field in the
 * message.
 */
package com.a3733.gamebox.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.LottieTabView;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The one-argument form looks views up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is absent under source or the
    // view is not a RelativeLayout.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layoutContainer, "field 'layoutContainer'", FrameLayout.class);
    target.mLottieHomeTab = Utils.findRequiredViewAsType(source, R.id.tab_view_main, "field 'mLottieHomeTab'", LottieTabView.class);
    target.mLottieRankTab = Utils.findRequiredViewAsType(source, R.id.tab_view_rank, "field 'mLottieRankTab'", LottieTabView.class);
    target.mLottieFuliTab = Utils.findRequiredViewAsType(source, R.id.tab_view_fuli, "field 'mLottieFuliTab'", LottieTabView.class);
    target.mLottieMineTab = Utils.findRequiredViewAsType(source, R.id.tab_view_mine, "field 'mLottieMineTab'", LottieTabView.class);
    target.rlBottomBar = Utils.findRequiredViewAsType(source, R.id.rlBottomBar, "field 'rlBottomBar'", RelativeLayout.class);
    target.rootView = Utils.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.rlMainGold = Utils.findRequiredView(source, R.id.rlMainGold, "field 'rlMainGold'");
    target.ivGoldIcon = Utils.findRequiredViewAsType(source, R.id.ivGoldIcon, "field 'ivGoldIcon'", ImageView.class);
    target.viewMiddle = Utils.findRequiredView(source, R.id.viewMiddle, "field 'viewMiddle'");
    target.vMask = Utils.findRequiredView(source, R.id.vMask, "field 'vMask'");
    target.tvTab4Tips = Utils.findRequiredViewAsType(source, R.id.tvTab4Tips, "field 'tvTab4Tips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so later calls fail fast and the binding stops
    // holding the activity.
    this.target = null;

    target.container = null;
    target.layoutContainer = null;
    target.mLottieHomeTab = null;
    target.mLottieRankTab = null;
    target.mLottieFuliTab = null;
    target.mLottieMineTab = null;
    target.rlBottomBar = null;
    target.rootView = null;
    target.rlMainGold = null;
    target.ivGoldIcon = null;
    target.viewMiddle = null;
    target.vMask = null;
    target.tvTab4Tips = null;
  }
}
