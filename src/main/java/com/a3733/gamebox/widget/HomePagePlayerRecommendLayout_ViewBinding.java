/*
 * Binds the four views of HomePagePlayerRecommendLayout to their ids and clears them again; the
 * layout's init creates it through ButterKnife.bind, with the inflated root as the view to search.
 */
package com.a3733.gamebox.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class HomePagePlayerRecommendLayout_ViewBinding implements Unbinder {
  public HomePagePlayerRecommendLayout target;

  @UiThread
  public HomePagePlayerRecommendLayout_ViewBinding(HomePagePlayerRecommendLayout target) {
    // The one-argument form searches the target's own view tree.
    this(target, target);
  }

  @UiThread
  public HomePagePlayerRecommendLayout_ViewBinding(HomePagePlayerRecommendLayout target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'tvSubTitle'", TextView.class);
    target.llPlayerRecommend = Utils.findRequiredViewAsType(source, R.id.llPlayerRecommend, "field 'llPlayerRecommend'", LinearLayout.class);
    // llMore is a plain View field, so it needs no type check; like the others, it throws if its
    // id is absent.
    target.llMore = Utils.findRequiredView(source, R.id.llMore, "field 'llMore'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePagePlayerRecommendLayout target = this.target;
    // Nulling target first makes a repeated unbind throw here rather than clear the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSubTitle = null;
    target.llPlayerRecommend = null;
    target.llMore = null;
  }
}
