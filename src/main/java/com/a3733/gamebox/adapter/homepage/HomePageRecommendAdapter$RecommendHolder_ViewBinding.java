/*
 * Connects a RecommendHolder's icon and four text fields to child views of its item layout by id
 * and type, and releases them on unbind. If a view is missing from the layout or has another type,
 * the constructor fails and names the field in its message.
 */
package com.a3733.gamebox.adapter.homepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class HomePageRecommendAdapter$RecommendHolder_ViewBinding implements Unbinder {
  public HomePageRecommendAdapter.RecommendHolder target;

  @UiThread
  public HomePageRecommendAdapter$RecommendHolder_ViewBinding(HomePageRecommendAdapter.RecommendHolder target,
      View source) {
    this.target = target;

    target.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.ivGameIcon, "field 'ivGameIcon'", ImageView.class);
    target.tvGameTag = Utils.findRequiredViewAsType(source, R.id.tvGameTag, "field 'tvGameTag'", TextView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tvGameName, "field 'tvGameName'", TextView.class);
    target.tvGameType = Utils.findRequiredViewAsType(source, R.id.tvGameType, "field 'tvGameType'", TextView.class);
    target.tvGameFeature = Utils.findRequiredViewAsType(source, R.id.tvGameFeature, "field 'tvGameFeature'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageRecommendAdapter.RecommendHolder target = this.target;
    // The target is cleared before the fields, so a second unbind throws here rather than clearing
    // an unbound holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGameIcon = null;
    target.tvGameTag = null;
    target.tvGameName = null;
    target.tvGameType = null;
    target.tvGameFeature = null;
  }
}
