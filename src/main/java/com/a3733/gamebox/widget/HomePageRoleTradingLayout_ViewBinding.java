/*
 * Binds the six views that HomePageRoleTradingLayout declares to their ids and clears them on
 * unbind; the layout's init creates it through ButterKnife.bind, passing the inflated root as the
 * view to search.
 */
package com.a3733.gamebox.widget;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.luhaoming.libraries.widget.TagGroup;

import com.a3733.gamebox.R;

public class HomePageRoleTradingLayout_ViewBinding implements Unbinder {
  public HomePageRoleTradingLayout target;

  @UiThread
  public HomePageRoleTradingLayout_ViewBinding(HomePageRoleTradingLayout target) {
    // The one-argument form searches the target's own view tree.
    this(target, target);
  }

  @UiThread
  public HomePageRoleTradingLayout_ViewBinding(HomePageRoleTradingLayout target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent, and the typed ones also throw if the view is of
    // another class, with the quoted field named in the message.
    target.rvRoot = Utils.findRequiredViewAsType(source, R.id.rvRoot, "field 'rvRoot'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'tvSubTitle'", TextView.class);
    target.tvSum = Utils.findRequiredViewAsType(source, R.id.tvSum, "field 'tvSum'", TextView.class);
    target.llMore = Utils.findRequiredView(source, R.id.llMore, "field 'llMore'");
    target.tagGroup = Utils.findRequiredViewAsType(source, R.id.tagGroup, "field 'tagGroup'", TagGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageRoleTradingLayout target = this.target;
    // target is nulled before the fields, so a second unbind throws here instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRoot = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.tvSum = null;
    target.llMore = null;
    target.tagGroup = null;
  }
}
